/*
 * Supplies a ListView with one row per dropping-point bean, showing its location and time, and
 * reuses list_bus_point, the same row layout the boarding-point adapter inflates, so a change to
 * that layout or its ids affects both lists. The list is held by reference and read directly by
 * getCount and getItem. getView inflates a row only when convertView is null and keeps its
 * TextViews in a ViewHolder tag for reuse.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.DroppingPointsDetailsbean;
import com.SolbeRa.R;

import java.util.List;

/**
 * List adapter for a bus's dropping points: place and time, one row each.
 */
public class DropingPointListAdapter extends BaseAdapter {
    private List<DroppingPointsDetailsbean> droppingPointsDetailsbeans;
    private LayoutInflater layoutInflater;

    public DropingPointListAdapter(Context mContext, List<DroppingPointsDetailsbean> droppingPointsDetailsbeans) {
        this.droppingPointsDetailsbeans = droppingPointsDetailsbeans;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return droppingPointsDetailsbeans.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside 0 to size-1 throws IndexOutOfBoundsException from List.get.
        return droppingPointsDetailsbeans.get(position);
    }

    @Override
    public long getItemId(int position) {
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
        DroppingPointsDetailsbean bean = (DroppingPointsDetailsbean) getItem(position);

        // Both TextViews are set on every call, overwriting whatever a recycled row showed before.
        holder.location.setText(bean.getCityPointLocation());
        holder.time.setText(bean.getCityPointTime());

        return convertView;
    }

    class ViewHolder {
        TextView location, time;
    }
}
