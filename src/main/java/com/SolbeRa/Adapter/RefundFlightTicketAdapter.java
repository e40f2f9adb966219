/*
 * Supplies rows for an AdapterView of refund flight tickets, each showing ticket, booking and fee
 * details with a close button. getView recycles rows through a tagged ViewHolder, sets the texts,
 * and shows the button only for tickets whose flight status is not "Refundable". Button taps go to
 * an InteractionListener set through setListInteractionListener, which receives the tapped
 * position together with the adapter's whole ticket list.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.SolbeRa.Beans.RefundflightTicketBean;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class RefundFlightTicketAdapter extends BaseAdapter {

    /**
     * The starting empty list is replaced in the constructor. The adapter keeps the caller's
     * reference, and the listener receives that same list.
     */
    List<RefundflightTicketBean> refundflightTicketBeans = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;
    private InteractionListener mListInteractionListener;


    public RefundFlightTicketAdapter(Context mContext, List<RefundflightTicketBean> refundflightTicketBeans) {
        this.refundflightTicketBeans = refundflightTicketBeans;
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListInteractionListener(InteractionListener listInteractionListener) {
        this.mListInteractionListener = listInteractionListener;
    }


    @Override
    public int getCount() {
        return refundflightTicketBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return refundflightTicketBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflated once per new row with no parent root. The cached holder then serves every
            // later reuse of this view.
            view = layoutInflater.inflate(R.layout.refund_flight_ticket_list, null);
            holder = new ViewHolder();
            holder.ticketId = view.findViewById(R.id.refundticketId);
            holder.pNR = view.findViewById(R.id.refundpNR);
            holder.bookingId = view.findViewById(R.id.refundbookingId);
            holder.airPublishFee = view.findViewById(R.id.refundairPublishFee);
            holder.flightStatus = view.findViewById(R.id.refundflightStatus);
            holder.amountstatus = view.findViewById(R.id.refundamountstatus);
            holder.btn_close = view.findViewById(R.id.refundbtn_close);
            holder.dateaddenon = view.findViewById(R.id.dateaddenonrefund);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RefundflightTicketBean myFlightTicketBean = (RefundflightTicketBean) getItem(position);
        holder.ticketId.setText(myFlightTicketBean.getTicketId());
        holder.pNR.setText(myFlightTicketBean.getPNR());

        holder.bookingId.setText(myFlightTicketBean.getBookingId());

        holder.airPublishFee.setText(myFlightTicketBean.getAirPublishFee());
        holder.flightStatus.setText(myFlightTicketBean.getFlightStatus());

        holder.amountstatus.setText(myFlightTicketBean.getAmountstatus());
        holder.dateaddenon.setText(myFlightTicketBean.getAddedon());
        // The comparison ignores case, so "refundable" also hides the button.
        if (myFlightTicketBean.getFlightStatus().equalsIgnoreCase("Refundable")) {
            holder.btn_close.setVisibility(View.GONE);
        } else {
            // recycled rows may have the button hidden from a previous item
            holder.btn_close.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every call and replaces the one left from the row's earlier
        // item, so a tap reports the position this view now shows.
        holder.btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check runs at tap time, so a listener set after the rows are built still
                // works. With no listener set, taps are ignored.
                if (mListInteractionListener != null)
                    mListInteractionListener.onItemOnClick(position,refundflightTicketBeans);
            }
        });
        return view;
    }

    /**
     * Callback for the close button. The list passed is the adapter's own, so the receiver can
     * look up the tapped ticket with tickets.get(position).
     */
    public interface InteractionListener {
        void onItemOnClick(int position,List<RefundflightTicketBean> tickets);
    }


    /**
     * Per-row cache of the looked-up views, stored in the row's tag.
     */
    class ViewHolder {

        TextView ticketId, pNR, bookingId, airPublishFee, flightStatus, amountstatus,dateaddenon;
        Button btn_close;

    }
}
