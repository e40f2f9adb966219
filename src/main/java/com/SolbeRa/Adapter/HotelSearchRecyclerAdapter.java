/*
 * Shows hotel search results as RecyclerView rows from a list of HotelSearchBean: name, address,
 * star rating, a picture, the room price and a struck-through published price, plus a book button.
 * Pictures are loaded with Picasso. A tap on book passes the position and the full list to an
 * optional listener. A null list counts as zero rows and binds nothing.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Beans.HotelSearchBean;
import com.SolbeRa.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HotelSearchRecyclerAdapter extends RecyclerView.Adapter<HotelSearchRecyclerAdapter.MyViewHolder> {

    Context context;
    /**
     * Kept by reference; null gives zero rows.
     */
    private List<HotelSearchBean> mPostItems;
    private InteractionListener mListInteractionListener;


    public void setListInteractionListener(InteractionListener listInteractionListener) {
        this.mListInteractionListener = listInteractionListener;
    }


    public HotelSearchRecyclerAdapter(Context context, List<HotelSearchBean> mPostItems) {
        this.context = context;
        this.mPostItems = mPostItems;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hotel_search_list_item, parent, false);
        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_hotel_name, txt_strike_price, txt_hotel_price, txt_hotel_address;
        ImageView image_hotel_list;
        Button btn_book_hotel;
        RatingBar ratingBar;


        /**
         * Views are found once per holder so each bind reuses them.
         */
        MyViewHolder(View view) {
            super(view);
            image_hotel_list = view.findViewById(R.id.image_hotel_list);
            txt_hotel_name = view.findViewById(R.id.txt_hotel_name);
            txt_strike_price = view.findViewById(R.id.txt_strike_price);
            txt_hotel_price = view.findViewById(R.id.txt_hotel_price);
            txt_hotel_address = view.findViewById(R.id.txt_hotel_address);
            txt_strike_price = view.findViewById(R.id.txt_strike_price);
            ratingBar = view.findViewById(R.id.ratingBar);
            btn_book_hotel = view.findViewById(R.id.btn_book_hotel);

        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (mPostItems != null) {
            holder.txt_hotel_name.setText(mPostItems.get(position).getHotelName());
            // Both prices get the rupee string resource and a space in front, for example
            // R.string.rupee + " 1999"; the published price is the one struck through.
            holder.txt_hotel_price.setText(context.getResources().getString(R.string.rupee) + " " + mPostItems.get(position).getRoomPrice());
            holder.txt_strike_price.setText(context.getResources().getString(R.string.rupee) + " " + mPostItems.get(position).getPublishedPrice());
            holder.txt_strike_price.setPaintFlags(holder.txt_strike_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_hotel_address.setText(mPostItems.get(position).getHotelAddress());
            // The rating arrives as text and is parsed here, so "3.5" sets three and a half stars,
            // while text that does not parse as a float throws NumberFormatException.
            holder.ratingBar.setRating(Float.parseFloat(mPostItems.get(position).getStarRating()));

            // An empty picture URL skips the image load and clears the picture a recycled row may
            // still show. getHotelPicture must not return null.
            if (!mPostItems.get(position).getHotelPicture().isEmpty()) {
                // Picasso loads into the ImageView asynchronously and replaces any earlier request
                // still pending for that view.
                Picasso.with(context).load(mPostItems.get(position).getHotelPicture()).into(holder.image_hotel_list);
            } else {
                Picasso.with(context).cancelRequest(holder.image_hotel_list);
                holder.image_hotel_list.setImageDrawable(null);
            }

            // Set on every bind so the listener reports the position of this bind.
            holder.btn_book_hotel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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


    /**
     * Implemented by the caller to act on a booking tap, reading the chosen hotel from the list by
     * position.
     */
    public interface InteractionListener {
        void onItemOnClick(int position, List<HotelSearchBean> postItems);
    }


}
