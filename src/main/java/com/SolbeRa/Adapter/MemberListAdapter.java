/*
 * Supplies a ListView with one row per member bean, filling seven TextViews of list_member with
 * the member's name, id, type, mobile, email, status and address. The bean list is kept by
 * reference, and getCount, getItem and getView all read it directly. A row is inflated only when
 * no recycled view is offered; its seven views are looked up once and held in a ViewHolder set as
 * the tag, which the reuse branch reads back.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.MemberListBean;
import com.SolbeRa.R;

import java.util.List;

/**
 * List adapter for the members registered under the logged-in member, one row per member.
 */
public class MemberListAdapter extends BaseAdapter {
    private List<MemberListBean> memberListBeans;
    private LayoutInflater layoutInflater;

    public MemberListAdapter(Context mContext, List<MemberListBean> memberListBeans) {
        this.memberListBeans = memberListBeans;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return memberListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return memberListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is returned as the id, so an id names a slot in the list, not a member.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_member, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.member_name);
            holder.memberId = convertView.findViewById(R.id.member_id);
            holder.type = convertView.findViewById(R.id.member_type);
            holder.mobile = convertView.findViewById(R.id.member_mobile);
            holder.email = convertView.findViewById(R.id.member_email);
            holder.status = convertView.findViewById(R.id.member_status);
            holder.address = convertView.findViewById(R.id.member_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MemberListBean bean = (MemberListBean) getItem(position);

        // Every field is rewritten on each bind, so no value from a recycled row's earlier member
        // survives; a new field needs a line here, in the lookup block and in ViewHolder together.
        holder.name.setText(bean.getName());
        holder.memberId.setText(bean.getMemberid());
        holder.type.setText(bean.getMembertype());
        holder.mobile.setText(bean.getMobile());
        holder.email.setText(bean.getEmail());
        holder.status.setText(bean.getStatus());
        holder.address.setText(bean.getAddress());

        return convertView;
    }

    class ViewHolder {
        TextView name, memberId, type, mobile, email, status, address;
    }
}
