/*
 * Lists the UPI payments the member received. It reuses the transaction-history layout. A worker
 * thread posts "UPITransactions" with the saved member code and device id, and waits for the
 * answer. It maps each row of the array of the same name into a TransactionQRUPIBean. It then sets
 * the ListView adapter on the UI thread, with a toast when nothing came back.
 */
package com.SolbeRa.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.SolbeRa.Adapter.TransactionQRUPIAdapter;
import com.SolbeRa.Beans.TransactionQRUPIBean;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;
import com.SolbeRa.Utills.GoogleProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The payments the member received by UPI, fetched with operation "UPITransactions".
 */
public class TransactionQRUPI extends AppCompatActivity {

    /**
     * Filled during parsing on the worker thread; the UI thread reads it only after the loop ends.
     */
    private final List<TransactionQRUPIBean> transactions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_transaction_history);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("UPI Transactions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ListView listView = findViewById(R.id.listView);
        final GoogleProgressDialog progressDialog = new GoogleProgressDialog(this);
        progressDialog.show();
        // Index-paired lists: "url", "OperationName", "mcode" and "deviceid" match the four values
        // in the same order.
        final ArrayList<String> keys = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid"));
        final ArrayList<String> values = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "UPITransactions",
                getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE).getString("MyCode", ""), ApiConstants.deviceid));
        // A plain Thread is used because get() blocks until the response string is ready.
        new Thread() {
            public void run() {
                try {
                    String response = new GetResponce(TransactionQRUPI.this, keys, values).execute().get();
                    progressDialog.dismiss();
                    // The reply must be a JSON object with a "UPITransactions" array; otherwise
                    // the exception ends the run in the catch below.
                    JSONArray rows = new JSONObject(response).getJSONArray("UPITransactions");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        TransactionQRUPIBean bean = new TransactionQRUPIBean();
                        // Every listed key must exist in each row, or getString throws and none of
                        // the rows are shown.
                        bean.setPayerName(row.getString("payerName"));
                        bean.setPayerAmount(row.getString("payerAmount"));
                        bean.setMerchantId(row.getString("merchantId"));
                        bean.setBankRRN(row.getString("bankRRN"));
                        bean.setPayerVA(row.getString("payerVA"));
                        bean.setMemberId(row.getString("memberId"));
                        bean.setUpiid(row.getString("upiid"));
                        bean.setAddDate(row.getString("addDate"));
                        bean.setTxnStatus(row.getString("txnStatus"));
                        transactions.add(bean);
                    }
                    // Views are only touched from the UI thread, hence this Runnable.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            listView.setAdapter(new TransactionQRUPIAdapter(TransactionQRUPI.this, transactions));
                            // An empty array gives an empty list plus this toast.
                            if (transactions.isEmpty()) {
                                Toast.makeText(TransactionQRUPI.this, "No record found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("TransactionQRUPI", "report", e);
                }
            }
        }.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes the activity.
        finish();
        return true;
    }
}
