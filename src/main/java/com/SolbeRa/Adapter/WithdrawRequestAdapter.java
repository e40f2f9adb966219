/*
 * Fills a ListView with withdrawal requests, one WithdrawRequestBean per row. getView inflates a
 * row only when the ListView has no view to recycle. It caches the six TextViews in a ViewHolder
 * set as the view's tag, then copies transaction id, amount, bank, account, approval date and
 * status from the bean at that position.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.WithdrawRequestBean;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRequestAdapter extends BaseAdapter {

    /**
     * The list given to the constructor replaces this empty one, and getCount and getItem read the
     * caller's list directly.
     */
    List<WithdrawRequestBean> withdrawRequestBeans = new ArrayList<WithdrawRequestBean>();
    private Context mContext;
    private LayoutInflater layoutInflater;

    public WithdrawRequestAdapter(Context context, List<WithdrawRequestBean> tranList) {

        this.withdrawRequestBeans = tranList;
        this.mContext = context;
        // A single inflater obtained here is used for every row.
        layoutInflater = (LayoutInflater)
                mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

    }

    @Override
    public int getCount() {
        return withdrawRequestBeans.size();
    }

    @Override
    public Object getItem(int position) {

        return withdrawRequestBeans.get( position );
    }

    @Override
    public long getItemId(int position) {
        // Position is returned as the id, so ids change when rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With attachToRoot false the row keeps layout params from the ListView parent but is
            // attached by the ListView itself.
            convertView = layoutInflater.inflate(R.layout.list_withdraw_request, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.txnId = convertView.findViewById(R.id.txnId_withdrawRequest);
            viewHolder.amount = convertView.findViewById(R.id.amount_withdrawRequest);
            viewHolder.bankName = convertView.findViewById(R.id.bankName_withdrawRequest);
            viewHolder.accNum = convertView.findViewById(R.id.accNum_withdrawRequest);
            viewHolder.appDate = convertView.findViewById(R.id.approveDate_withdrawRequest);
            viewHolder.status = convertView.findViewById(R.id.status_withdrawRequest);
            // The holder must be set as the tag here because reused rows are read back through
            // getTag.
            convertView.setTag( viewHolder );
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        WithdrawRequestBean bean = (WithdrawRequestBean) getItem( position );

        // Each of the six texts is reset on every call, so reused rows never keep an earlier
        // request's values.
        viewHolder.txnId.setText(bean.getTxnid());

        viewHolder.amount.setText(String.valueOf(bean.getAmount()));

        // The bank value goes through String.valueOf before it is set as text.
        viewHolder.bankName.setText(String.valueOf(bean.getBank()));

        viewHolder.accNum.setText(bean.getAc());

        viewHolder.appDate.setText(bean.getAdate());

        viewHolder.status.setText(bean.getStattus());

        // Logs the bank value of every bound row under the tag "bank...".
        Log.d( "bank...",String.valueOf(bean.getBank()) );

        return convertView;
    }

    class ViewHolder {

        TextView txnId,amount,bankName,accNum,appDate,status;

    }

}
