/*
 * Shows AEPS transaction records in a ListView, one bean per row. getCount and getItem read
 * directly from the list reference given to the constructor, so changes to that list appear after
 * notifyDataSetChanged. getView inflates list_aeps_transaction only for a new row and caches its
 * nine TextViews in a ViewHolder tag. It then fills each TextView from the bean at that position.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.AepsTransactionBean;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class AepsTransactionAdapter extends BaseAdapter {
    /**
     * The empty list set here is always replaced by the constructor argument, so a null argument
     * makes getCount throw a NullPointerException.
     */
    List<AepsTransactionBean> aepsTransactionBeans = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;

    public AepsTransactionAdapter(Context mContext, List<AepsTransactionBean> dataAepsTransaction) {
        this.aepsTransactionBeans = dataAepsTransaction;
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return aepsTransactionBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return aepsTransactionBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the row layout's own layout
            // parameters without adding the row to the list twice.
            convertView = layoutInflater.inflate(R.layout.list_aeps_transaction, parent, false);
            holder = new ViewHolder();
            holder.txnId = convertView.findViewById(R.id.txn_id);
            holder.amount = convertView.findViewById(R.id.amount);
            holder.crdr = convertView.findViewById(R.id.crdr);
            holder.create_date = convertView.findViewById(R.id.create_date);
            holder.status = convertView.findViewById(R.id.status);
            holder.agentId = convertView.findViewById(R.id.agent_id);
            holder.narration = convertView.findViewById(R.id.narration);
            holder.aadhar = convertView.findViewById(R.id.aadhar);
            holder.rrn = convertView.findViewById(R.id.rrn);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AepsTransactionBean result = (AepsTransactionBean) getItem(position);

        // String.valueOf shows a missing ID or amount as the text "null".
        holder.txnId.setText(String.valueOf(result.getRWalletTransactionID()));
        holder.amount.setText(String.valueOf(result.getAmount()));
        // Unlike the ID and amount, these seven fields go to setText without conversion.
        holder.crdr.setText(result.getFactor());
        holder.create_date.setText(result.getCreateDate());
        holder.agentId.setText(result.getMemberID());
        holder.narration.setText(result.getRESP_MSG());
        holder.aadhar.setText(result.getAadhar());
        holder.status.setText(result.getRESPONSE());
        holder.rrn.setText(result.getRRN());

        return convertView;
    }

    /**
     * Caches the nine TextViews of one row so a recycled row needs no new lookups.
     */
    class ViewHolder {
        TextView txnId;
        TextView amount;
        TextView crdr;
        TextView create_date;
        TextView status;
        TextView agentId;
        TextView narration;
        TextView aadhar;
        TextView rrn;

    }
}
