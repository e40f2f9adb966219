/*
 * Shows payment services as cards in a RecyclerView, built from two parallel arrays of names and
 * icons that share each position. onCreateViewHolder inflates a row and ButterKnife fills the
 * holder's views. onBindViewHolder then writes the icon and name and wires a card tap that
 * forwards the row position to an optional InteractionListener, set through
 * setListInteractionListener.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SolbeRa.R;

public class PayAdapter extends  RecyclerView.Adapter<PayAdapter.MyViewHolder> {
    private android.content.Context activity;
    String[] serviceNameList;
    Bitmap[] serviceIconList;
    private InteractionListener mListInteractionListener;

    public void setListInteractionListener(InteractionListener listInteractionListener) {
        this.mListInteractionListener = listInteractionListener;
    }

    public PayAdapter (Context activity, String[] serviceNameList, Bitmap[] serviceIconList)
    {
        this.activity=activity;
        this.serviceNameList=serviceNameList;
        this.serviceIconList=serviceIconList;
    }

    @Override
    public PayAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PayAdapter.MyViewHolder holder, final int position) {

        // Both arrays are read at the same index, so serviceIconList must be at least as long as
        // serviceNameList, which alone sets the item count.
        holder.ivLogo.setImageBitmap(serviceIconList[position]);
        holder.serviceName.setText(serviceNameList[position]);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the card is tapped, not when it is bound, so it can be
                // set or replaced after rows exist. If none is set, a tap does nothing.
                if (mListInteractionListener != null)
                    mListInteractionListener.onItemOnClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceNameList.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.txt)
        TextView serviceName;
        @BindView(R.id.card_view)
        CardView cardView;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView through the generated binding.
            // Without this call they stay null, and onBindViewHolder would throw.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The callback receives only the position, so the receiver must index its own copy of the name
     * or icon arrays.
     */
    public interface InteractionListener {
        void onItemOnClick(int position);
    }
}
