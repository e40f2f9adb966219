/*
 * Backs a ListView of wallet transactions, one WalletTransactionBean per row. getView inflates the
 * row only when no recycled view is passed. It caches the five TextViews in a ViewHolder kept in
 * the view's tag, then fills them from the bean at that position. The factor code is turned into a
 * word.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.WalletTransactionBean;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class WalletTransactionAdapter extends BaseAdapter{

    /**
     * The constructor assigns the caller's list here, so the adapter and the caller share the same
     * list object.
     */
    List<WalletTransactionBean> walletTransactionBeans = new ArrayList<WalletTransactionBean>();
    private Context mContext;
    private LayoutInflater layoutInflater;

    public WalletTransactionAdapter(Context context, List<WalletTransactionBean> tranList) {

        this.walletTransactionBeans = tranList;
        this.mContext = context;
        layoutInflater = (LayoutInflater)
                mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

    }

    @Override
    public int getCount() {

        return walletTransactionBeans.size();
    }

    @Override
    public Object getItem(int position) {

        return walletTransactionBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, not a value taken from the bean.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the row's XML layout params while
            // leaving attachment to the ListView.
            convertView = layoutInflater.inflate(R.layout.list_wallet_transaction, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.date = convertView.findViewById(R.id.date_walletTransaction);
            viewHolder.amount = convertView.findViewById(R.id.amount_walletTransaction);
            viewHolder.factor = convertView.findViewById(R.id.factor_walletTransaction);
            viewHolder.balance = convertView.findViewById(R.id.balance_walletTransaction);
            viewHolder.narration = convertView.findViewById(R.id.narration_walletTransaction);

            // Stores the holder so the else branch can fetch the views of a reused row without
            // searching again.
            convertView.setTag( viewHolder );
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        WalletTransactionBean bean = (WalletTransactionBean) getItem( position );

        viewHolder.date.setText(bean.getDate());

        // Amount and balance go through String.valueOf so a non-String value can be set as text.
        viewHolder.amount.setText(String.valueOf(bean.getAmount()));

        // The match ignores case, so "dr" or "DR" also shows Debited; a value that is neither Dr
        // nor Cr leaves the factor text unchanged.
        if (bean.getFactor().equalsIgnoreCase( "Dr" )){
            viewHolder.factor.setText("Debited");
        }else if(bean.getFactor().equalsIgnoreCase( "Cr" )){
            viewHolder.factor.setText("Credited");
        }

        viewHolder.balance.setText(String.valueOf(bean.getBalance()));

        viewHolder.narration.setText(bean.getNarration());

        // Logs each bound row's date under the tag "date...".
        Log.d( "date...",bean.getDate() );

        return convertView;
    }

    class ViewHolder {

        TextView date, amount, factor,
                balance, narration;

    }

}
