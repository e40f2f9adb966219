/*
 * Shows BBPS transaction records in a ListView, one bean per row, read from the list passed in.
 * getView inflates list_bbps_transaction for new rows and caches eight TextViews in a ViewHolder
 * tag. It then fills them from the bean at that position. The service name is set directly, and
 * the other fields are passed through String.valueOf.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.BBPSTransactionBean;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class BBPSTransactionAdapter extends BaseAdapter {
    /**
     * The initial empty list is always replaced in the constructor.
     */
    List<BBPSTransactionBean> bbpsTransactionBeans = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;

    public BBPSTransactionAdapter(Context mContext, List<BBPSTransactionBean> dataBBPSTransaction) {
        this.bbpsTransactionBeans = dataBBPSTransaction;
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return bbpsTransactionBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return bbpsTransactionBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // The parent supplies layout parameters, and false keeps the inflater from attaching
            // the row itself.
            convertView = layoutInflater.inflate(R.layout.list_bbps_transaction, parent, false);
            holder = new ViewHolder();
            holder.servicename = convertView.findViewById(R.id.operator_text);
            holder.agent_id = convertView.findViewById(R.id.agentId_txt);
            holder.opr_id = convertView.findViewById(R.id.operatorId_txt);
            holder.account_no = convertView.findViewById(R.id.accountNo_txt);
            holder.trans_amt = convertView.findViewById(R.id.transAmount_txt);
            holder.commission = convertView.findViewById(R.id.commision_txt);
            holder.Status = convertView.findViewById(R.id.status_txt);
            holder.paydate = convertView.findViewById(R.id.date_txt);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BBPSTransactionBean result = (BBPSTransactionBean) getItem(position);

        // The service name goes to setText as-is, unlike the seven fields below.
        holder.servicename.setText(result.getServicename());
        // String.valueOf shows the text "null" for a null object.
        holder.agent_id.setText(String.valueOf(result.getAgent_id()));
        holder.opr_id.setText(String.valueOf(result.getOpr_id()));
        holder.account_no.setText(String.valueOf(result.getAccount_no()));
        // If a getter returns a number, String.valueOf gives its default text, so an amount of
        // 150.0 shows as "150.0".
        holder.trans_amt.setText(String.valueOf(result.getTrans_amt()));
        holder.commission.setText(String.valueOf(result.getCommission()));
        holder.Status.setText(String.valueOf(result.getStatus()));
        holder.paydate.setText(String.valueOf(result.getPaydate()));

        return convertView;
    }

    /**
     * One cached set of TextViews per inflated row, reached through the row's tag.
     */
    class ViewHolder {
        TextView servicename;
        TextView agent_id;
        TextView opr_id;
        TextView account_no;
        TextView trans_amt;
        TextView commission;
        TextView Status;
        TextView paydate;
    }
}
