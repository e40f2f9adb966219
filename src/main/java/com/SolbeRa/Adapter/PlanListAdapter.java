/*
 * Supplies rows for an AdapterView of purchased plans, one PlanBean per row. getView reuses a
 * row's ViewHolder through the view tag, then writes each plan field to its TextView and blanks
 * any field whose value reads as "null". Item ids are simply positions. The constructor needs a
 * Context to get the LayoutInflater before any row is built.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.PlanBean;
import com.SolbeRa.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlanListAdapter extends BaseAdapter {

    /**
     * The empty list is replaced by the constructor argument. The adapter keeps that reference, so
     * later changes to the list show up after the view refreshes.
     */
    List<PlanBean> planList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;


    public PlanListAdapter(Context mContext, List<PlanBean> planList) {
        this.planList = planList;
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return planList.size();
    }

    @Override
    public Object getItem(int i) {
        return planList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so ids are not stable when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // A null view means there is no row to recycle. One is inflated against the parent without
        // attaching it, its TextViews are looked up once, and they are kept in the tag so later
        // calls skip findViewById.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_purchase_plan, viewGroup, false);
            holder = new ViewHolder();
            holder.member_id = view.findViewById(R.id.member_id);
            holder.member_name = view.findViewById(R.id.member_name);
            holder.for_member = view.findViewById(R.id.for_member);
            holder.number_of_id = view.findViewById(R.id.number_of_id);
            holder.price = view.findViewById(R.id.price);
            holder.transaction_id = view.findViewById(R.id.transaction_id);
            holder.status = view.findViewById(R.id.status);
            holder.request_date = view.findViewById(R.id.request_date);
            holder.active_date = view.findViewById(R.id.active_date);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PlanBean plan = (PlanBean) getItem(i);

    // Logs the member id under the tag Xmember each time a row is drawn.
    Log.d("Xmember",plan.getMemberId());

        //adding text
        if (plan.getMemberId().equalsIgnoreCase("null")) {
            // A string field that holds the literal text "null", in any letter case, is shown as
            // empty rather than printed.
            holder.member_id.setText("");
        } else {
            holder.member_id.setText(plan.getMemberId());
        }
        if (plan.getMemberName().equalsIgnoreCase("null")) {
            holder.member_name.setText("");
        } else {
            holder.member_name.setText(plan.getMemberName());
        }
        if (plan.getMembertype().equalsIgnoreCase("null")) {
            holder.for_member.setText("");
        } else {
            holder.for_member.setText(plan.getMembertype());
        }
        // String.valueOf turns a null reference into "null", so this one check blanks both a null
        // value and the text "null". A number such as 3 is shown as "3".
        if (String.valueOf(plan.getIdpurchase()).equalsIgnoreCase("null")) {
            holder.number_of_id.setText("");
        } else {
            holder.number_of_id.setText(String.valueOf(plan.getIdpurchase()));
        }
        if (String.valueOf(plan.getAmount()).equalsIgnoreCase("null")) {
            holder.price.setText("");
        } else {
            holder.price.setText(String.valueOf(plan.getAmount()));
        }
        if (plan.getTranId().equalsIgnoreCase("null")) {
            holder.transaction_id.setText("");
        } else {
            holder.transaction_id.setText(plan.getTranId());
        }
        if (String.valueOf(plan.getActiveStatus()).equalsIgnoreCase("null")) {
            holder.status.setText("");
        } else {
            holder.status.setText(String.valueOf(plan.getActiveStatus()));
        }


        // Dates are shown exactly as stored, with no reformatting.
        if (plan.getRequestDate().equalsIgnoreCase("null")) {
            holder.request_date.setText("");
        } else {
            holder.request_date.setText(plan.getRequestDate());
        }


        if (String.valueOf(plan.getActiveDate()).equalsIgnoreCase("null")) {
            holder.active_date.setText("");
        } else {
            holder.active_date.setText(String.valueOf(plan.getActiveDate()));
        }


        // Parses a fixed sample string with a month-name pattern and logs it in day-month-year
        // form under the tag Xdate. The result only reaches the log, never the row, and a parse
        // failure just prints the trace.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aaa");
        try {
            Date date1 = simpleDateFormat.parse("1542700490000");
            Log.d("Xdate", new SimpleDateFormat("dd MMM yyyy").format(date1));
        } catch (ParseException e) {
            e.printStackTrace();
        }



        // When a row was recycled, this is the same view that was passed in, now holding the new
        // item's text.
        return view;
    }



    /**
     * A static holder with public fields, filled once per inflated row and read back from the tag
     * on reuse.
     */
    public static class ViewHolder {
        public TextView member_id, member_name, for_member, number_of_id, price, transaction_id, status,
                request_date, active_date;
    }
}
