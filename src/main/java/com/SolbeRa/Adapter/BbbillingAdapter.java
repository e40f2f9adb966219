/*
 * A RecyclerView adapter that lists biller names, one row per Bbgetbillinfobeans entry. A click on
 * a row's LinearLayout is forwarded to an optional InteractionListener with the row position and
 * the whole list. The listener may be set before or after binding, because it is only read at
 * click time.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Beans.Bbgetbillinfobeans;
import com.SolbeRa.R;

import java.util.List;

public class BbbillingAdapter extends RecyclerView.Adapter<BbbillingAdapter.MyViewHolder> {


    private InteractionListener mListInteractionListener;
    Context mContext;
    List<Bbgetbillinfobeans> bbgetbillindata;
    private LayoutInflater layoutInflater;

    /**
     * Passing null turns row clicks into no-ops.
     */
    public void setListInteractionListener(InteractionListener mListInteractionListener) {
        this.mListInteractionListener = mListInteractionListener;
    }

    public BbbillingAdapter(Context mContext, List<Bbgetbillinfobeans> data1) {
        this.mContext = mContext;
        this.bbgetbillindata = data1;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating from the parent's context with attachToRoot false gives the row its parent
        // layout parameters, and RecyclerView attaches it later.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_billingreclcview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        holder.bpbillinglist.setText(bbgetbillindata.get(position).getBillerName());
        // A new click handler replaces the old one on each bind, so a recycled holder reports the
        // position from its latest bind.
        holder.linearbillingbplist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so a listener set after binding still receives clicks.
                if (mListInteractionListener != null) {
                    mListInteractionListener.onItemOnClick(position, bbgetbillindata);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return bbgetbillindata.size();
    }


    /**
     * Holds the biller name TextView and the clickable LinearLayout of one row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView bpbillinglist;
        LinearLayout linearbillingbplist;

        public MyViewHolder(View view) {
            super(view);
            bpbillinglist = view.findViewById(R.id.bpbillinglist);
            linearbillingbplist = view.findViewById(R.id.linearbillingbplist);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Receives the clicked position together with the full list so the caller can look up the
     * chosen biller.
     */
    public interface InteractionListener {
        void onItemOnClick(int position, List<Bbgetbillinfobeans> data2);
    }


}
