/*
 * Feeds a ListView with transaction history rows, one TransactionHistoryBean per row. getView
 * inflates a row layout only when no recycled view is offered. It caches the eight TextViews in a
 * ViewHolder stored as the view's tag, so reused rows skip findViewById. Each call then overwrites
 * all eight texts from the bean at that position.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends BaseAdapter {


    /**
     * The empty list is replaced by the caller's list in the constructor. Because that list is
     * held by reference, getCount and getItem follow whatever the caller later puts in it.
     */
    List<TransactionHistoryBean> transactionHistoryBeans = new ArrayList<TransactionHistoryBean>();
    private Context mContext;
    private LayoutInflater layoutInflater;

    public TransactionHistoryAdapter(Context context, List<TransactionHistoryBean> tranList) {

        this.transactionHistoryBeans = tranList;
        this.mContext = context;
        // The inflater is fetched once here and reused for every new row.
        layoutInflater = (LayoutInflater)
                mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

    }

    @Override
    public int getCount() {

        return transactionHistoryBeans.size();
    }

    @Override
    public Object getItem(int position) {

        return transactionHistoryBeans.get( position );
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list order changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The parent passed to inflate is null, so the row root gets no layout params from the
            // ListView at inflate time.
            convertView = layoutInflater.inflate( R.layout.items_transacton_history, null );

            viewHolder = new ViewHolder();
            viewHolder.operator = convertView.findViewById( R.id.operator );
            viewHolder.cutomerNumber = convertView.findViewById( R.id.cutomerNumber );
            viewHolder.baseAmount = convertView.findViewById( R.id.baseAmount );
            viewHolder.transactionID = convertView.findViewById( R.id.transactionID );
            viewHolder.memberID = convertView.findViewById( R.id.memberID );
            // The view with id dated feeds the holder field named date.
            viewHolder.date = convertView.findViewById( R.id.dated );
            viewHolder.aadhar = convertView.findViewById( R.id.aadhar );
            viewHolder.status = convertView.findViewById( R.id.status );

            // The tag links the row to its holder, and the else branch below relies on it being
            // set here.
            convertView.setTag( viewHolder );
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        TransactionHistoryBean bean = (TransactionHistoryBean) getItem( position );

        // Every field is written on each call, so a recycled row shows none of the previous bean's
        // values.
        viewHolder.operator.setText( bean.getOperator() );

        viewHolder.cutomerNumber.setText( bean.getCutomerNumber() );

        viewHolder.baseAmount.setText( bean.getBaseAmount() );

        viewHolder.transactionID.setText( bean.getTransactionID() );

        viewHolder.memberID.setText( bean.getMemberID() );

        viewHolder.date.setText( bean.getDate() );

        viewHolder.aadhar.setText( bean.getAadhar() );

        viewHolder.status.setText( bean.getStatus() );

        return convertView;
    }

    class ViewHolder {

        TextView operator, cutomerNumber, baseAmount,
                transactionID, memberID, aadhar, date, status;

    }
}
