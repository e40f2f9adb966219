/*
 * Lists the member's payments. On a worker thread it posts operation "PaymentReport" with the
 * stored member code and device id through GetResponce. It reads each row of the "PaymentReport"
 * array into a Payment bean, then switches to the UI thread to attach the RecyclerView adapter. It
 * shows a toast when there are no rows.
 */
package com.SolbeRa.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Adapter.PaymentListAdapter;
import com.SolbeRa.Beans.Payment;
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
 * The member's payments, fetched with operation "PaymentReport".
 */
public class PaymentList extends AppCompatActivity {

    /**
     * Filled on the worker thread and handed to the adapter only after the loop ends; it is filled
     * once per activity instance.
     */
    private final List<Payment> payments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Payments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final GoogleProgressDialog progressDialog = new GoogleProgressDialog(this);
        progressDialog.show();
        // Keys and values pair by index: url to BaseUrl, OperationName to "PaymentReport", mcode
        // to the saved "MyCode" (empty if never saved), deviceid to ApiConstants.deviceid.
        final ArrayList<String> keys = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid"));
        final ArrayList<String> values = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "PaymentReport",
                getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE).getString("MyCode", ""), ApiConstants.deviceid));
        // The response is awaited with get(), so the request runs on its own thread to keep the UI
        // thread free.
        new Thread() {
            public void run() {
                try {
                    String response = new GetResponce(PaymentList.this, keys, values).execute().get();
                    progressDialog.dismiss();
                    // Any non-JSON response or a missing key throws here and goes to the catch
                    // below. Then no adapter is set.
                    JSONArray rows = new JSONObject(response).getJSONArray("PaymentReport");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        Payment bean = new Payment();
                        bean.setTxn_id(row.getString("txn_id"));
                        bean.setAmount(row.getString("amount"));
                        bean.setDescription(row.getString("description"));
                        bean.setStatus(row.getString("status"));
                        bean.setTime(row.getString("time"));
                        payments.add(bean);
                    }
                    // Setting an adapter and showing a toast touch views, so they run on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            recyclerView.setAdapter(new PaymentListAdapter(PaymentList.this, payments));
                            // An empty array still gets an (empty) adapter, plus this toast.
                            if (payments.isEmpty()) {
                                Toast.makeText(PaymentList.this, "No record found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("PaymentList", "report", e);
                }
            }
        }.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen instead of navigating to a declared parent.
        finish();
        return true;
    }
}
