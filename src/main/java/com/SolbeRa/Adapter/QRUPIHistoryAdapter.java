/*
 * Supplies rows for an AdapterView of QR/UPI transaction history entries, one QRUPIHistoryBean per
 * row. Each row's TextViews are found once at inflation and cached in a ViewHolder stored as the
 * view tag, and each later getView only rewrites the text. getItem returns the bean at a position,
 * and getItemId returns the position itself.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.QRUPIHistoryBean;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class QRUPIHistoryAdapter extends BaseAdapter {

    /**
     * The starting empty list is replaced in the constructor, so the adapter shows the caller's
     * list by reference.
     */
    List<QRUPIHistoryBean> qrupiHistoryBeanArrayList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;


    public QRUPIHistoryAdapter(Context mContext, List<QRUPIHistoryBean> qrupiHistoryBeanArrayList) {
        this.qrupiHistoryBeanArrayList = qrupiHistoryBeanArrayList;
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return qrupiHistoryBeanArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return qrupiHistoryBeanArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating with a null root gives the row no parent layout params, so layout
            // attributes on the row's root in XML are not applied against the list.
            view = layoutInflater.inflate(R.layout.items_qr_upi_transacton_history, null);
            holder = new ViewHolder();
            holder.operator = view.findViewById(R.id.operator);
            holder.cutomerNumber = view.findViewById(R.id.cutomerNumber);
            holder.baseAmount = view.findViewById(R.id.baseAmount);
            holder.transactionID = view.findViewById(R.id.transactionID);
            holder.memberID = view.findViewById(R.id.memberID);
            // The holder's date field is bound to the view with id dated.
            holder.date = view.findViewById(R.id.dated);
            holder.aadhar = view.findViewById(R.id.aadhar);
            holder.status = view.findViewById(R.id.status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The cast holds because getItem returns elements of qrupiHistoryBeanArrayList, and
        // position must be below its size.
        QRUPIHistoryBean qrupiHistoryBean = (QRUPIHistoryBean) getItem(i);
        // These texts are written on every call, so a recycled row never keeps the previous item's
        // values in these fields.
        holder.operator.setText(qrupiHistoryBean.getRefid());
        holder.cutomerNumber.setText(qrupiHistoryBean.getMerchanttranid());
        holder.baseAmount.setText(qrupiHistoryBean.getAmount());
        holder.transactionID.setText(qrupiHistoryBean.getMode());
        holder.memberID.setText(qrupiHistoryBean.getMemberId());
        holder.date.setText(qrupiHistoryBean.getAddDate());
        holder.status.setText(qrupiHistoryBean.getBankStatus());
        return view;
    }

    /**
     * Per-row cache of looked-up views, held in the row's tag for reuse.
     */
    class ViewHolder {
        TextView operator, cutomerNumber, baseAmount, transactionID, memberID, date, aadhar, status;
    }
}
