/*
 * Shows the TOPUP plan list of a BrowseTopUpPlanModel in a RecyclerView, one card per plan.
 * onCreateViewHolder inflates a card and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder then copies amount, description, validity and last update from the plan at that
 * position. A tap on a card is passed to an optional InteractionListener with the row position and
 * the whole model. getItemCount reports 0 whenever the model cannot yield a list.
 */
package com.SolbeRa.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SolbeRa.Beans.BrowseTopUpPlanModel;
import com.SolbeRa.R;

public class TopUpPlanRecyclerAdapter extends RecyclerView.Adapter<TopUpPlanRecyclerAdapter.MyViewHolder> {

    AppCompatActivity activity;
  BrowseTopUpPlanModel browsePlanModel;
  /**
   * May stay null, in which case card taps are ignored (see the check in the click handler).
   */
  private InteractionListener mListInteractionListener;

  public void setListInteractionListener(InteractionListener listener) {
    mListInteractionListener = listener;
  }

  /**
   * The model is kept by reference and read again on every bind, so rows always reflect its
   * current TOPUP list.
   */
  public TopUpPlanRecyclerAdapter(AppCompatActivity activity, BrowseTopUpPlanModel browsePlanModel) {
    this.browsePlanModel=browsePlanModel;
    this.activity=activity;
  }

  // Create new views (invoked by the layout manager)
  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
    // create a new view
    View itemLayoutView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.prepaid_recharge_topup_plan_layout, parent, false);
    // The inflate call above passes attachToRoot false because RecyclerView attaches item views
    // itself.
    return new MyViewHolder(itemLayoutView);
  }

  // Replace the contents of a view (invoked by the layout manager)
  @Override
  public void onBindViewHolder(MyViewHolder holder,
                               final int position) {
   // Amount text is the rupee string resource, a space, then getRs(); with Rs "199" it shows the
   // resource text followed by " 199".
   holder.txtAmount.setText(activity.getResources().getString(R.string.rupee)+" "+browsePlanModel.getRecords().getTOPUP().get(position).getRs());
   holder.txtDetail.setText(browsePlanModel.getRecords().getTOPUP().get(position).getDesc());
   holder.txt_validity.setText(browsePlanModel.getRecords().getTOPUP().get(position).getValidity());
   holder.txt_last_update.setText(browsePlanModel.getRecords().getTOPUP().get(position).getLast_update());

   // A fresh listener is set on every bind, replacing the one left by the holder's previous row;
   // it captures the position given to this bind.
   holder.cardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mListInteractionListener != null) {
          // The whole model is passed, not the single plan, so the receiver has to index
          // getTOPUP() with pos itself.
          mListInteractionListener.onItemOnClick(position,browsePlanModel);
        }
      }
    });
  }

  // inner class to hold a reference to each item of RecyclerView
  public class MyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_detail)
    TextView txtDetail;
    @BindView(R.id.txt_validity)
    TextView txt_validity;
    @BindView(R.id.txt_last_update)
    TextView txt_last_update;
    @BindView(R.id.cardView)
    CardView cardView;
    public MyViewHolder(View itemLayoutView)
    {
      super(itemLayoutView);
      // Fills every @BindView field of this holder from the inflated row.
      ButterKnife.bind(this, itemLayoutView);
    }
  }

  public interface InteractionListener {

    void onItemOnClick(int pos,BrowseTopUpPlanModel browsePlanModel);
  }
  // Return the size of arraylist
  @Override
  public int getItemCount() {

    // Any exception here, such as getRecords() or getTOPUP() returning null, is caught and
    // printed, and the method falls through to return 0 so the list simply shows empty.
    try
    {
      return browsePlanModel.getRecords().getTOPUP().size();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }
}
