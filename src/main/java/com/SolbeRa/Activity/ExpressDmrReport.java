/*
 * Fetches the member's money transfer report once, when the screen opens, and lists it. The
 * request runs on a worker thread, and each row of the "DmrReport" array is copied field by field
 * into a bean in the transfers list. The UI thread then sets the adapter, and shows a toast if the
 * report is empty.
 */
package com.SolbeRa.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.SolbeRa.Adapter.ExpressDmrReportAdapter;
import com.SolbeRa.Beans.ExpressDmrReportBean;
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
 * The member's money transfers, fetched with operation "DmrReport".
 */
public class ExpressDmrReport extends AppCompatActivity {

    /**
     * The worker thread fills this list before it posts to the UI thread, and the UI thread reads
     * it only after that post.
     */
    private final List<ExpressDmrReportBean> transfers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses layout activity_aeps_transaction_history, which has to hold the toolbar and
        // listView ids read below.
        setContentView(R.layout.activity_aeps_transaction_history);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Money Transfer Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ListView listView = findViewById(R.id.listView);
        final GoogleProgressDialog progressDialog = new GoogleProgressDialog(this);
        progressDialog.show();
        // Keys and values pair up by index; only the member code and device id go with the
        // operation.
        final ArrayList<String> keys = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid"));
        final ArrayList<String> values = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "DmrReport",
                getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE).getString("MyCode", ""), ApiConstants.deviceid));
        new Thread() {
            public void run() {
                try {
                    String response = new GetResponce(ExpressDmrReport.this, keys, values).execute().get();
                    progressDialog.dismiss();
                    JSONArray rows = new JSONObject(response).getJSONArray("DmrReport");
                    for (int i = 0; i < rows.length(); i++) {
                        // Any missing key throws and abandons the whole report; the catch only
                        // logs it, so neither a list nor a toast appears.
                        JSONObject row = rows.getJSONObject(i);
                        ExpressDmrReportBean bean = new ExpressDmrReportBean();
                        bean.setAgentOrderId(row.getString("AgentOrderId"));
                        bean.setMemberID(row.getString("MemberID"));
                        bean.setBeneAC(row.getString("BeneAC"));
                        bean.setIfsc(row.getString("Ifsc"));
                        // org.json's getDouble also accepts a numeric string, so both 250 and
                        // "250.00" give 250.0.
                        bean.setAmount(row.getDouble("Amount"));
                        bean.setStatus(row.getString("Status"));
                        bean.setCreatedate(row.getString("Createdate"));
                        transfers.add(bean);
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            listView.setAdapter(new ExpressDmrReportAdapter(ExpressDmrReport.this, transfers));
                            // An empty report still gets an adapter before the toast.
                            if (transfers.isEmpty()) {
                                Toast.makeText(ExpressDmrReport.this, "No record found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("ExpressDmrReport", "report", e);
                }
            }
        }.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen directly with finish().
        finish();
        return true;
    }
}
