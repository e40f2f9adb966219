/*
 * A RecyclerView adapter that shows BBPS categories from two parallel lists: names from the
 * BbpsBen entries and drawable resource ids from the Integer list at the same index. The item
 * count comes from data1 only, so data2 must be at least as long or binding throws
 * IndexOutOfBoundsException. A click on a row's LinearLayout goes to an optional
 * InteractionListener with the position and the category list.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SolbeRa.Beans.BbpsBen;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class BbpsAdapter extends RecyclerView.Adapter<BbpsAdapter.MyViewHolder> {

    private InteractionListener mListInteractionListener;
    Context mContext;
    List<BbpsBen> data1;
    /**
     * Each entry is a drawable resource id for the row at the same index in data1.
     */
    List<Integer> data2;
    private LayoutInflater layoutInflater;

    public void setListInteractionListener(InteractionListener mListInteractionListener) {
        this.mListInteractionListener = mListInteractionListener;
    }

    public BbpsAdapter(Context mContext, ArrayList<BbpsBen> data1, ArrayList<Integer> data2) {
        this.mContext = mContext;
        this.data1 = data1;
        this.data2 = data2;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerviewbs, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.bpsname.setText(data1.get(position).getBiller_category());
        // For example, position 2 shows data1.get(2)'s category with data2.get(2) as its image.
        holder.imgbps.setImageResource(data2.get(position));

        // The handler is replaced on each bind, so a recycled holder reports the position it was
        // last bound to.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListInteractionListener != null) {
                    mListInteractionListener.onItemOnClick(position, data1);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Only data1 sets the count, and data2 is not checked.
        return data1.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView bpsname;
        public ImageView imgbps;
        @BindView(R.id.ladpt_bbps)
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills linearLayout through the matching binding class, and the
            // findViewById below then assigns the same view again.
            ButterKnife.bind(this, view);
            bpsname = view.findViewById(R.id.bpsname);
            imgbps = view.findViewById(R.id.imgbps);
            linearLayout = view.findViewById(R.id.ladpt_bbps);
        }

        @Override
        public void onClick(View view) {

        }

    }

    /**
     * Receives the clicked position and the whole category list so the caller can read the chosen
     * entry.
     */
    public interface InteractionListener {
        void onItemOnClick(int position, List<BbpsBen> categories);
    }
}
