/*
 * Shows the member's QR/UPI collection history. It reuses the transaction-history layout. A worker
 * thread posts operation "QRHistory" with the saved member code and device id, and waits for the
 * answer. It turns each row of the "QRHistory" array into a QRUPIHistoryBean. Back on the UI
 * thread it shows the rows in the ListView, or a toast when there are none.
 */
package com.SolbeRa.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.SolbeRa.Adapter.QRUPIHistoryAdapter;
import com.SolbeRa.Beans.QRUPIHistoryBean;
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
 * The member's QR/UPI collections, fetched with operation "QRHistory".
 */
public class QRUPIHistory extends AppCompatActivity {

    /**
     * Built only by the worker thread; the adapter receives it after parsing finishes.
     */
    private final List<QRUPIHistoryBean> history = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_transaction_history);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("QR History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Declared final so the worker thread and the UI Runnable can use it.
        final ListView listView = findViewById(R.id.listView);
        final GoogleProgressDialog progressDialog = new GoogleProgressDialog(this);
        progressDialog.show();
        final ArrayList<String> keys = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid"));
        // The member code comes from the login preferences and is empty if "MyCode" was never
        // stored.
        final ArrayList<String> values = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "QRHistory",
                getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE).getString("MyCode", ""), ApiConstants.deviceid));
        // GetResponce's get() blocks until the answer arrives, so this runs off the UI thread.
        new Thread() {
            public void run() {
                try {
                    String response = new GetResponce(QRUPIHistory.this, keys, values).execute().get();
                    progressDialog.dismiss();
                    // A reply without a "QRHistory" array throws and lands in the catch. The
                    // screen then keeps no adapter.
                    JSONArray rows = new JSONObject(response).getJSONArray("QRHistory");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        QRUPIHistoryBean bean = new QRUPIHistoryBean();
                        // Keys are matched exactly, including case, for example "merchanttranid"
                        // and "bankStatus".
                        bean.setRefid(row.getString("refid"));
                        bean.setMerchanttranid(row.getString("merchanttranid"));
                        bean.setAmount(row.getString("amount"));
                        bean.setMode(row.getString("mode"));
                        bean.setMemberId(row.getString("memberId"));
                        bean.setAddDate(row.getString("addDate"));
                        bean.setBankStatus(row.getString("bankStatus"));
                        history.add(bean);
                    }
                    // View updates must happen on the UI thread, so the adapter is set from this
                    // Runnable.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            listView.setAdapter(new QRUPIHistoryAdapter(QRUPIHistory.this, history));
                            // Zero rows still set an empty adapter before the toast.
                            if (history.isEmpty()) {
                                Toast.makeText(QRUPIHistory.this, "No record found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("QRUPIHistory", "report", e);
                }
            }
        }.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen.
        finish();
        return true;
    }
}
