/*
 * Feeds a list widget with one row per ExpressDmrReportBean from the list given to the
 * constructor, following the BaseAdapter contract. getCount and getItem read that list, and
 * getView inflates a row layout only when no old row is offered. It caches the row's seven
 * TextViews in a ViewHolder stored as the view's tag, then refills them from the bean at that
 * position on every call.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.ExpressDmrReportBean;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class ExpressDmrReportAdapter extends BaseAdapter {
    /**
     * The empty ArrayList is always replaced in the constructor by the caller's list, kept by
     * reference, so a null argument makes getCount throw.
     */
    List<ExpressDmrReportBean> expressDmrReportBeans = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;

    public ExpressDmrReportAdapter(Context mContext, List<ExpressDmrReportBean> expressDmrReportBeans) {
        this.expressDmrReportBeans = expressDmrReportBeans;
        this.mContext = mContext;
        // One inflater is fetched from the context's system service and reused for each new row in
        // getView.
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return expressDmrReportBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return expressDmrReportBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so row 3 has id 3 and no bean field is involved.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means nothing can be recycled: a row is inflated with parent only for
        // layout parameters (attach false) and its views are looked up once. Otherwise the
        // ViewHolder saved with setTag is taken back and the lookups are skipped.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_express_dmr_report, parent, false);
            holder = new ViewHolder();
            holder.txnId = convertView.findViewById(R.id.txn_id);
            holder.amount = convertView.findViewById(R.id.amount);
            holder.create_date = convertView.findViewById(R.id.create_date);
            holder.status = convertView.findViewById(R.id.status);
            holder.agentId = convertView.findViewById(R.id.agent_id);
            holder.acc_no = convertView.findViewById(R.id.acc_no);
            holder.ifsc = convertView.findViewById(R.id.ifsc);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpressDmrReportBean transfer = (ExpressDmrReportBean) getItem(position);

        // String.valueOf turns these getter values into text; for a null object reference it gives
        // the text "null" instead of failing.
        holder.txnId.setText(String.valueOf(transfer.getAgentOrderId()));
        holder.acc_no.setText(String.valueOf(transfer.getBeneAC()));
        holder.ifsc.setText(String.valueOf(transfer.getIfsc()));
        holder.amount.setText(String.valueOf(transfer.getAmount()));
        holder.status.setText(String.valueOf(transfer.getStatus()));
        // These two values go to setText without String.valueOf.
        holder.create_date.setText(transfer.getCreatedate());
        holder.agentId.setText(transfer.getMemberID());


        return convertView;
    }

    /**
     * Holds the seven row TextViews found once per inflated row, so rebinding a recycled row needs
     * no findViewById calls.
     */
    class ViewHolder {
        TextView txnId, amount, status, create_date, agentId, acc_no, ifsc;


    }
}
