/*
 * Supplies a ListView with one row per cancellation-policy bean from the list given at
 * construction, held by reference rather than copied. getView inflates list_cancellation_policy
 * only when no recycled row is offered, caching its three TextViews in a ViewHolder set as the
 * view's tag; recycled rows get their holder back from that tag.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.Searchbustbeanscancel;
import com.SolbeRa.R;

import java.util.List;

/**
 * List adapter for a bus's cancellation policies: the time span, its charge and the policy text.
 */
public class CancellationListAdapter extends BaseAdapter {
    private List<Searchbustbeanscancel> cancellationpoliciesbeans;
    private LayoutInflater layoutInflater;

    public CancellationListAdapter(Context mContext, List<Searchbustbeanscancel> cancellationpoliciesbeans) {
        this.cancellationpoliciesbeans = cancellationpoliciesbeans;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return cancellationpoliciesbeans.size();
    }

    @Override
    public Object getItem(int position) {
        return cancellationpoliciesbeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false so the row takes the parent's layout params while the ListView
            // itself adds the view.
            convertView = layoutInflater.inflate(R.layout.list_cancellation_policy, parent, false);
            holder = new ViewHolder();
            holder.span = convertView.findViewById(R.id.policy_span);
            holder.charge = convertView.findViewById(R.id.policy_charge);
            holder.policy = convertView.findViewById(R.id.policy_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Searchbustbeanscancel bean = (Searchbustbeanscancel) getItem(position);

        // Both ends are joined into one string, so fromDate "0" and toDate "12" show as "0 - 12";
        // a null end prints as the text "null" through string concatenation.
        holder.span.setText(bean.getFromDate() + " - " + bean.getToDate());
        holder.charge.setText(bean.getCancellationCharge());
        holder.policy.setText(bean.getPolicyString());

        return convertView;
    }

    class ViewHolder {
        TextView span, charge, policy;
    }
}
