/*
 * Lists QR/UPI transactions in a ListView, one TransactionQRUPIBean per row. A row layout is
 * inflated only when convertView is null. Its nine TextViews are looked up once and kept in a
 * ViewHolder attached as the view's tag. Later calls with a recycled view read the holder back
 * from that tag. Each call then rewrites all nine texts from the bean at the requested position.
 */
package com.SolbeRa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolbeRa.Beans.TransactionQRUPIBean;
import com.SolbeRa.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionQRUPIAdapter extends BaseAdapter {

    /**
     * The list set in the constructor replaces this empty one. It is the caller's own list, so
     * changes to it show after the ListView is told to refresh.
     */
    List<TransactionQRUPIBean> transactionQRUPIBeanList = new ArrayList<TransactionQRUPIBean>();
    private Context mContext;
    private LayoutInflater layoutInflater;

    public TransactionQRUPIAdapter(Context context, List<TransactionQRUPIBean> tranList){
        this.transactionQRUPIBeanList=tranList;
        this.mContext=context;
        // The constructor resolves the inflater once from the context and shares it across all
        // rows.
        layoutInflater=(LayoutInflater)
                mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }
    @Override
    public int getCount() {
        return transactionQRUPIBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return transactionQRUPIBeanList.get( position );
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids do not stay with an item when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent leaves the row root without layout params taken from
            // the ListView.
            convertView = layoutInflater.inflate( R.layout.items_transacton_qrupi, null );
            viewHolder = new ViewHolder();

            viewHolder.PayerName =convertView.findViewById( R.id.PayerName );
            viewHolder.payerAmount =convertView.findViewById( R.id.payerAmount );
            viewHolder.merchantId = convertView.findViewById( R.id.merchantId );
            viewHolder.bankRRN = convertView.findViewById( R.id.bankRRN );
            viewHolder.payerVA = convertView.findViewById( R.id.payerVA );
            viewHolder.memberId = convertView.findViewById( R.id.memberId );

            viewHolder.upiid = convertView.findViewById( R.id.upiid );
            viewHolder.addDate = convertView.findViewById( R.id.addDate );
            viewHolder.TxnStatus = convertView.findViewById( R.id.TxnStatus );

            // getView's reuse branch casts this tag back to a ViewHolder, so every inflated row
            // must get one here.
            convertView.setTag( viewHolder );
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem returns Object, so the cast restores the bean type; the position comes straight
        // from the ListView and is within getCount.
        TransactionQRUPIBean bean = (TransactionQRUPIBean) getItem( position );

        // All nine fields are set unconditionally, which overwrites anything a recycled row still
        // showed.
        viewHolder.PayerName.setText( bean.getPayerName() );

        viewHolder.payerAmount.setText( bean.getPayerAmount() );

        viewHolder.merchantId.setText( bean.getMerchantId() );

        viewHolder.bankRRN.setText( bean.getBankRRN() );

        viewHolder.payerVA.setText( bean.getPayerVA() );

        viewHolder.memberId.setText( bean.getMemberId() );

        viewHolder.upiid.setText( bean.getUpiid() );

        viewHolder.addDate.setText( bean.getAddDate() );

        viewHolder.TxnStatus.setText( bean.getTxnStatus() );


        return convertView;
    }

    class ViewHolder {

        TextView PayerName, payerAmount, merchantId,
                bankRRN, payerVA, memberId, upiid, addDate, TxnStatus;

    }
}
