/*
 * Shows BBPS transaction history records in a ListView, one bean per row. getView inflates
 * items_bbps_transacton_history only for new rows and caches five TextViews in a ViewHolder tag.
 * It then fills them from the bean at the given position, which it gets through getItem. Count and
 * items come straight from the list given to the constructor.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.BBpsTransactionHistoryBean;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class BBPSTransactionHistoryAdapter extends BaseAdapter {

    /**
     * Always replaced by the constructor argument, so this empty list is never used.
     */
    List<BBpsTransactionHistoryBean> transactionHistoryBeans = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;

    public BBPSTransactionHistoryAdapter(Context mContext, List<BBpsTransactionHistoryBean> dataTransaction) {
        this.transactionHistoryBeans = dataTransaction;
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return transactionHistoryBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return transactionHistoryBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // With a null root, the layout_ attributes on the row layout's root element are not
            // applied, and the list's default row parameters are used.
            convertView = layoutInflater.inflate(R.layout.items_bbps_transacton_history, null);
            holder = new ViewHolder();
            holder.operator = convertView.findViewById(R.id.operator);
            holder.cutomerNumber = convertView.findViewById(R.id.cutomerNumber);
            holder.baseAmount = convertView.findViewById(R.id.baseAmount);
            holder.transactionID = convertView.findViewById(R.id.transactionID);
            holder.status = convertView.findViewById(R.id.status);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BBpsTransactionHistoryBean result = (BBpsTransactionHistoryBean) getItem(position);

        // The view named transactionID is filled from getAgent_id, and baseAmount from
        // getTrans_amt. All five values go to setText without conversion.
        holder.operator.setText(result.getServicename());
        holder.cutomerNumber.setText(result.getAccount_no());
        holder.baseAmount.setText(result.getTrans_amt());
        holder.transactionID.setText(result.getAgent_id());
        holder.status.setText(result.getStatus());


        return convertView;
    }

    /**
     * Caches the five TextViews of one row so a recycled row skips lookups.
     */
    class ViewHolder {
        TextView operator;
        TextView cutomerNumber;
        TextView baseAmount;
        TextView transactionID;
        TextView status;
    }
}
