/*
 * Renders a List of Payment records as RecyclerView rows showing transaction id, description,
 * amount, time and status. The list is held by reference, so its current size sets the item count
 * and each element is read at bind time. The stored time is reparsed from one text format into a
 * display format, and the raw text is used when parsing fails.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Beans.Payment;
import com.SolbeRa.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.MyViewHolder> {

    private Context mContext;
    private List<Payment> paymentList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txnid, title, status, description, amount, time;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            txnid = view.findViewById(R.id.title);
            status = view.findViewById(R.id.status);
            description = view.findViewById(R.id.description);
            amount = view.findViewById(R.id.amount);
            time = view.findViewById(R.id.time);

        }
    }


    public PaymentListAdapter(Context mContext, List<Payment> paymentList) {
        this.paymentList = paymentList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_payment_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position must be below paymentList.size(). A list changed without notifying the adapter
        // can fail here.
        Payment payment = paymentList.get(position);
        // SimpleDateFormat is not thread-safe, so a new instance per bind is never shared. The
        // stored time must match "yyyy-MM-dd h:m:s". On a parse failure the trace is printed and
        // the stored time is shown as it is.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd h:m:s");
        Date date = null;
        try {
            date = simpleDateFormat1.parse(payment.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The display format is day/month/year with a 12-hour clock and AM/PM. The parse pattern
        // has no AM/PM field, so a stored 4:7:9 is read as morning and shown as 4:07 AM.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy h:mm a");

        String dateString1 = date == null ? payment.getTime() : simpleDateFormat2.format(date);
        // Labels are built by plain concatenation, so a null id or amount appears as the text
        // "null", for example "Txn ID:null".
        String txndId = "Txn ID:" + payment.getTxn_id();
        String amount = "Rs." + payment.getAmount();


        // The prefixed transaction label goes into the title view.
        holder.title.setText(txndId);
        holder.description.setText(payment.getDescription());
        holder.amount.setText(amount);
        holder.time.setText(dateString1);
        holder.status.setText(payment.getStatus());

    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so adding to it needs a notify call before the new rows
        // appear.
        return paymentList.size();
    }

}
