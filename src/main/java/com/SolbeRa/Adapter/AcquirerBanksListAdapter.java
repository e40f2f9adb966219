/*
 * Adapts a list of acquirer EMI detail records into rows for a spinner-style widget. The closed
 * view shows only the bank name, while the drop-down rows can also show a minimum amount. getView
 * and getDropDownView inflate the same layout and cache its two TextViews in a ViewHolder stored
 * as the row's tag. Both then read the record at the given position from the list passed to the
 * constructor.
 */
package com.SolbeRa.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.SolbeRa.R;
import com.SolbeRa.Utills.Utils;
import com.pnsol.sdk.vo.AcquirerEmiDetailsVO;

import java.util.ArrayList;

public class AcquirerBanksListAdapter extends ArrayAdapter<AcquirerEmiDetailsVO> {

    private ArrayList<AcquirerEmiDetailsVO> list;
    private int layoutResourceId;
    private Activity activity;

    /**
     * The same list goes to ArrayAdapter and is kept in list, and both views read rows from the
     * kept reference. The activity is needed for its layout inflater.
     */
    public AcquirerBanksListAdapter(Activity activity, int resource, ArrayList<AcquirerEmiDetailsVO> objects) {
        super(activity, resource, objects);

        this.activity = activity;
        layoutResourceId = resource;
        list = objects;
    }


    @Override
    public android.view.View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        AcquirerEmiDetailsVO bank;

        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run once per inflated row.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(layoutResourceId, null, true);
            holder = new ViewHolder();
            holder.txtBankNames = convertView.findViewById(R.id.txtBankName);
            holder.txtMinBankAmount = convertView.findViewById(R.id.txtMinAmount);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bank = list.get(position);
        holder.txtBankNames.setText(Utils.chckStringNull(bank.getAcquirerName()));
        // The closed view always hides the minimum amount.
        holder.txtMinBankAmount.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        AcquirerEmiDetailsVO bank;

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(layoutResourceId, null, true);
            holder = new ViewHolder();
            holder.txtBankNames = convertView.findViewById(R.id.txtBankName);
            holder.txtMinBankAmount = convertView.findViewById(R.id.txtMinAmount);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bank = list.get(position);

        // The first entry shows no minimum amount, and every other drop-down row shows "Min "
        // followed by Utils.getRupeeAmount of the record's minimum. Visibility is set in both
        // branches because a recycled row may have last been drawn by the other branch.
        if (position == 0) {
            holder.txtBankNames.setText(Utils.chckStringNull(bank.getAcquirerName()));
            holder.txtMinBankAmount.setVisibility(View.GONE);
        } else {
            holder.txtMinBankAmount.setVisibility(View.VISIBLE);
            holder.txtBankNames.setText(Utils.chckStringNull(bank.getAcquirerName()));
            holder.txtMinBankAmount.setText("Min " + Utils.getRupeeAmount(bank.getMinBankAmount()));
        }

        return convertView;
    }

    /**
     * Holds the row's two TextViews so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView txtBankNames;
        TextView txtMinBankAmount;
    }
}
