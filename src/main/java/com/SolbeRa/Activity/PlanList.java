/*
 * Lists the ID plans bought by the member. It reuses the history layout and its ListView. A worker
 * thread posts "PlanReport" with the member code and device id. It waits for the answer and maps
 * each row of the "PlanReport" array into a PlanBean. It then hands the list to PlanListAdapter on
 * the UI thread.
 */
package com.SolbeRa.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.SolbeRa.Adapter.PlanListAdapter;
import com.SolbeRa.Beans.PlanBean;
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
 * The ID plans the member bought, fetched with operation "PlanReport".
 */
public class PlanList extends AppCompatActivity {

    /**
     * Written by the worker thread before the UI thread reads it in the adapter, so the two never
     * overlap.
     */
    private final List<PlanBean> plans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout as the other report screens, so it must hold the toolbar and listView
        // ids.
        setContentView(R.layout.activity_aeps_transaction_history);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("ID Plans");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ListView listView = findViewById(R.id.listView);
        final GoogleProgressDialog progressDialog = new GoogleProgressDialog(this);
        progressDialog.show();
        // Parallel lists: the value at each index belongs to the key at the same index, so the two
        // must keep the same order and length.
        final ArrayList<String> keys = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid"));
        final ArrayList<String> values = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "PlanReport",
                getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE).getString("MyCode", ""), ApiConstants.deviceid));
        // get() below waits for the response, so the wait happens here rather than on the UI
        // thread.
        new Thread() {
            public void run() {
                try {
                    String response = new GetResponce(PlanList.this, keys, values).execute().get();
                    progressDialog.dismiss();
                    // The array key matches the operation name. Any missing field in a row throws
                    // JSONException, which skips the rest of the work.
                    JSONArray rows = new JSONObject(response).getJSONArray("PlanReport");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        PlanBean bean = new PlanBean();
                        // Every field is read as a string, including amount and the dates, exactly
                        // as the server sends it.
                        bean.setMemberId(row.getString("memberId"));
                        bean.setMemberName(row.getString("memberName"));
                        bean.setMembertype(row.getString("membertype"));
                        bean.setIdpurchase(row.getString("idpurchase"));
                        bean.setAmount(row.getString("amount"));
                        bean.setTranId(row.getString("tranId"));
                        bean.setActiveStatus(row.getString("activeStatus"));
                        bean.setRequestDate(row.getString("requestDate"));
                        bean.setActiveDate(row.getString("activeDate"));
                        plans.add(bean);
                    }
                    // The adapter is attached only once all rows are parsed, so the list appears
                    // in one step.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            listView.setAdapter(new PlanListAdapter(PlanList.this, plans));
                            // The toast tells an empty report apart from a list still loading.
                            if (plans.isEmpty()) {
                                Toast.makeText(PlanList.this, "No record found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("PlanList", "report", e);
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
