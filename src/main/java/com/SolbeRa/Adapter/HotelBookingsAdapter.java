/*
 * Lists hotel bookings from the given list, one row per HotelBookingsBean, through the BaseAdapter
 * contract, with each row's views cached in a ViewHolder kept as the view's tag. Each bind fills
 * seven text fields and shows the close button unless the booking is cancelled. It routes taps on
 * the close and details buttons to two separate optional listeners. Each listener gets the row
 * position and the whole backing list, so the caller picks the booking out itself.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.SolbeRa.Beans.HotelBookingsBean;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class HotelBookingsAdapter extends BaseAdapter {
    /**
     * Always replaced in the constructor by the caller's list, which is kept by reference rather
     * than copied.
     */
    List<HotelBookingsBean> hotelBookingsBeans = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Either listener may be null or be set at any time; a tap reaches whichever listener is set
     * when it happens, and does nothing if none is.
     */
    private InteractionListener mListInteractionListener;
    private InteractionListener2 mListInteractionListener2;

    public void setListInteractionListener(InteractionListener listInteractionListener) {
        this.mListInteractionListener = listInteractionListener;
    }

    public void setListInteractionListener2(InteractionListener2 listInteractionListener2) {
        this.mListInteractionListener2 = listInteractionListener2;
    }

    public HotelBookingsAdapter(Context mContext, List<HotelBookingsBean> hotelBookingsBeans) {
        this.hotelBookingsBeans = hotelBookingsBeans;
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return hotelBookingsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return hotelBookingsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, unlike a row inflated into parent, so the root's layout
            // parameters from the XML are not applied.
            convertView = layoutInflater.inflate(R.layout.items_hotel_bookings_list, null);

            holder = new ViewHolder();
            holder.txt_hotel_book_date = convertView.findViewById(R.id.txt_hotel_book_date);
            holder.txt_hotel_invoice_number = convertView.findViewById(R.id.txt_hotel_invoice_number);
            holder.txt_hotel_confirmation_number = convertView.findViewById(R.id.txt_hotel_confirmation_number);
            holder.txt_hotel_booking_status = convertView.findViewById(R.id.txt_hotel_booking_status);
            holder.txt_hotel_amount = convertView.findViewById(R.id.txt_hotel_amount);
            holder.txt_hotel_book_id = convertView.findViewById(R.id.txt_hotel_book_id);
            holder.txt_hotel_transaction_id = convertView.findViewById(R.id.txt_hotel_transaction_id);
            holder.btn_close = convertView.findViewById(R.id.btn_close);
            holder.btn_details = convertView.findViewById(R.id.btn_details);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is set again on each call because a recycled row still holds the previous
        // booking's text; getHotelBookingStatus must not return null, since the check below calls
        // equalsIgnoreCase on it.
        HotelBookingsBean hotelBookingsBean = (HotelBookingsBean) getItem(position);
        holder.txt_hotel_book_date.setText(hotelBookingsBean.getCreatedate());
        holder.txt_hotel_invoice_number.setText(hotelBookingsBean.getInvoiceNumber());
        holder.txt_hotel_confirmation_number.setText(hotelBookingsBean.getConfirmationNo());
        holder.txt_hotel_booking_status.setText(hotelBookingsBean.getHotelBookingStatus());
        holder.txt_hotel_amount.setText(hotelBookingsBean.getAmount());
        holder.txt_hotel_book_id.setText(hotelBookingsBean.getBookingId());
        holder.txt_hotel_transaction_id.setText(hotelBookingsBean.getTXNId());

        // Rows whose status is "Cancelled", in any letter case, hide the close button; the others
        // show it, also when the row is reused from a cancelled booking.
        if (hotelBookingsBean.getHotelBookingStatus().equalsIgnoreCase("Cancelled")) {
            holder.btn_close.setVisibility(View.GONE);
        } else {
            holder.btn_close.setVisibility(View.VISIBLE);
        }

        // Listeners are attached anew on each bind so each one captures this call's position; for
        // example, a row reused at position 4 reports 4, not its old position.
        holder.btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListInteractionListener != null) {
                    mListInteractionListener.onItemOnClick(position, hotelBookingsBeans);
                }
            }
        });
        holder.btn_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListInteractionListener2 != null) {
                    mListInteractionListener2.onItemOnClick2(position, hotelBookingsBeans);
                }
            }
        });


        return convertView;
    }

    class ViewHolder {
        TextView txt_hotel_book_date, txt_hotel_invoice_number, txt_hotel_confirmation_number, txt_hotel_booking_status, txt_hotel_amount, txt_hotel_book_id, txt_hotel_transaction_id;
        /**
         * Typed as TextView, so the views with these ids may be any TextView subclass.
         */
        TextView btn_close, btn_details;


    }

    /**
     * Called for a close tap with the row position and the full backing list.
     */
    public interface InteractionListener {
        void onItemOnClick(int position, List<HotelBookingsBean> postItems);
    }

    /**
     * Same shape as InteractionListener but used for the details button, as a separate type so the
     * two handlers are set independently.
     */
    public interface InteractionListener2 {
        void onItemOnClick2(int position, List<HotelBookingsBean> postItems);
    }
}
