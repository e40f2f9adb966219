/*
 * Shows the rooms of a hotel as RecyclerView rows built from a list of HotelRoomsBean. Each row
 * has a description, a price, a struck-through offered price and two actions. A tap on the policy
 * text opens a dialog with that room's cancellation policy, and a tap on the book button passes
 * the position and full list to an optional listener. A null list gives zero rows in getItemCount
 * and makes onBindViewHolder bind nothing.
 */
package com.SolbeRa.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Beans.HotelRoomsBean;
import com.SolbeRa.R;

import java.util.List;

public class HotelRoomsRecyclerAdapter extends RecyclerView.Adapter<HotelRoomsRecyclerAdapter.MyViewHolder> {

    Context context;
    /**
     * Kept as given rather than copied; may be null, which shows as an empty list.
     */
    private List<HotelRoomsBean> mPostItems;
    private InteractionListener mListInteractionListener;


    public void setListInteractionListener(InteractionListener listInteractionListener) {
        this.mListInteractionListener = listInteractionListener;
    }


    public HotelRoomsRecyclerAdapter(Context context, List<HotelRoomsBean> mPostItems) {
        this.context = context;
        this.mPostItems = mPostItems;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hotel_room_list_item, parent, false);
        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_hotel_name, txt_strike_price, txt_hotel_price, txt_privacy_policy;

        Button btn_book_hotel;


        /**
         * Each holder looks its views up once, so binds only set values and listeners.
         */
        MyViewHolder(View view) {
            super(view);
            txt_hotel_name = view.findViewById(R.id.txt_hotel_name);
            txt_strike_price = view.findViewById(R.id.txt_strike_price);
            txt_hotel_price = view.findViewById(R.id.txt_hotel_price);
            txt_privacy_policy = view.findViewById(R.id.txt_privacy_policy);
            txt_strike_price = view.findViewById(R.id.txt_strike_price);
            btn_book_hotel = view.findViewById(R.id.btn_book_hotel);


        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (mPostItems != null) {
            holder.txt_hotel_name.setText(mPostItems.get(position).getRoomDescription());
            // Prices are written as the rupee string resource, a space and the bean's value, for
            // example R.string.rupee + " 2500".
            holder.txt_hotel_price.setText(context.getResources().getString(R.string.rupee) + " " + mPostItems.get(position).getRoomPrice());
            holder.txt_strike_price.setText(context.getResources().getString(R.string.rupee) + " " + mPostItems.get(position).getOfferedPrice());
            // The strike-through flag is ORed into the current flags so other paint flags stay
            // set; a reused row already carrying it is unchanged.
            holder.txt_strike_price.setPaintFlags(holder.txt_strike_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.txt_privacy_policy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The policy text is fetched from the list when tapped, not when the row was
                    // bound.
                    popupCancelPolicy(mPostItems.get(position).getCancellationPolicy());
                }
            });

            holder.btn_book_hotel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, the book tap is ignored.
                    if (mListInteractionListener != null) {
                        mListInteractionListener.onItemOnClick(position, mPostItems);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return (mPostItems == null) ? 0 : mPostItems.size();
    }


    public void popupCancelPolicy(String cancel_policy) {

        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android needs requestWindowFeature before setContentView, or it throws; the window's
        // background, gravity and dim settings are applied before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_filter_type);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Cancelable, so the back key or a touch outside closes the dialog; nothing else closes it
        // here.
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0.50f);
        dialog.show();


        // Found in the dialog's own content, so popup_filter_type must contain txt_cancel_policy.
        TextView txt_cancel_policy = dialog.findViewById(R.id.txt_cancel_policy);

        txt_cancel_policy.setText(cancel_policy);

    }


    public interface InteractionListener {
        void onItemOnClick(int position, List<HotelRoomsBean> postItems);
    }


}
