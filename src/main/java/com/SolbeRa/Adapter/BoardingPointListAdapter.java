/*
 * Supplies a ListView with one row per boarding-point bean, showing its location and time.
 * getCount and getItem read straight from the list passed to the constructor, which is kept by
 * reference, so later edits by the caller are what the adapter reports. getView inflates
 * list_bus_point only when no recycled row is offered and caches the two TextViews in a ViewHolder
 * set as the tag, so reused rows skip findViewById.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.BoardingPointsDetailsbean;
import com.SolbeRa.R;

import java.util.List;

/**
 * List adapter for a bus's boarding points: place and time, one row each.
 */
public class BoardingPointListAdapter extends BaseAdapter {
    private List<BoardingPointsDetailsbean> boardingPointsDetailsbeans;
    private LayoutInflater layoutInflater;

    public BoardingPointListAdapter(Context mContext, List<BoardingPointsDetailsbean> boardingPointsDetailsbeans) {
        this.boardingPointsDetailsbeans = boardingPointsDetailsbeans;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return boardingPointsDetailsbeans.size();
    }

    @Override
    public Object getItem(int position) {
        return boardingPointsDetailsbeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and shift when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_bus_point, parent, false);
            holder = new ViewHolder();
            holder.location = convertView.findViewById(R.id.point_location);
            holder.time = convertView.findViewById(R.id.point_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BoardingPointsDetailsbean bean = (BoardingPointsDetailsbean) getItem(position);

        // Both views are written on every bind, so a recycled row never keeps the previous item's
        // text.
        holder.location.setText(bean.getCityPointLocation());
        holder.time.setText(bean.getCityPointTime());

        return convertView;
    }

    class ViewHolder {
        TextView location, time;
    }
}
