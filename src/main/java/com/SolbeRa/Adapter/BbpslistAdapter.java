/*
 * Shows biller names in a ListView, one Bbplistbeans entry per row. getView inflates list_item
 * only for new rows and caches the name TextView and the row's LinearLayout in a ViewHolder tag.
 * It then sets the name and a click handler for that position. Clicks go to an optional
 * InteractionListener with the position and the whole list.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SolbeRa.Beans.Bbplistbeans;
import com.SolbeRa.R;

import java.util.List;

public class BbpslistAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Kept by reference, so the caller's later changes show after notifyDataSetChanged.
     */
    List<Bbplistbeans>bbplistbeans;

    private InteractionListener mListInteractionListener;

    public void setListInteractionListener(InteractionListener mListInteractionListener) {
        this.mListInteractionListener = mListInteractionListener;
    }


    public BbpslistAdapter(Context mContext, List<Bbplistbeans> bbplistbeans) {
        this.mContext = mContext;
        this.bbplistbeans = bbplistbeans;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return bbplistbeans.size();
    }

    @Override
    public Object getItem(int position) {
        return bbplistbeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final so the anonymous click handler below can capture it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;



        if (convertView == null) {
            // attachToRoot false lets the ListView attach the row while the parent still supplies
            // layout parameters.
            convertView = layoutInflater.inflate(R.layout.list_item, parent, false);
            holder = new ViewHolder();

            holder.txtbpsnamelist = convertView.findViewById(R.id.bpsnamelist);

            holder.linearLayout=convertView.findViewById(R.id.linearbplist);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Bbplistbeans result = (Bbplistbeans) getItem(position);


        // String.valueOf turns a null biller name into the text "null".
        holder.txtbpsnamelist.setText(String.valueOf(result.getBiller_name()));




        // The handler is set on every call, so a recycled row reports its current position and not
        // the one it was first built for.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener set, the click does nothing.
                if (mListInteractionListener!=null){
                    mListInteractionListener.onItemOnClick(position,bbplistbeans);
                }

            }
        });


        return convertView;
    }


    class ViewHolder {

        TextView txtbpsnamelist;
        LinearLayout linearLayout;


    }


    /**
     * Receives the clicked position and the full list so the caller can pick the biller at that
     * index.
     */
    public interface InteractionListener{
        void onItemOnClick(int position,List<Bbplistbeans>bbplistbeans);
    }
}
