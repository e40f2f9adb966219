/*
 * Fetches the logged-in member's bill payment history when the screen opens and lists it. onCreate
 * binds the list and the progress dialog before it calls getList, which needs both. getList builds
 * the request from two lists that pair up by position and runs it on a worker thread. It turns the
 * "bbpsreport" array into beans with Gson and passes them to the UI thread for the adapter.
 */
package com.SolbeRa.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.SolbeRa.Adapter.BBPSTransactionAdapter;
import com.SolbeRa.Beans.BBPSTransactionBean;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;
import com.SolbeRa.Utills.GoogleProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The member's bill payments (operation "bbpsreport"): agent, operator, account, amount,
 * commission, status and date of each.
 */
public class BBPSReport extends AppCompatActivity {

    private ListView listView;
    private GoogleProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbps_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        listView = findViewById(R.id.listView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Bill Payment Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new GoogleProgressDialog(this);
        // Runs last, after listView and progressDialog are set, because getList shows the dialog
        // and its worker later fills the list.
        getList();
    }

    private void getList() {
        progressDialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        // Keys and values match by index: "mcode" gets the stored MyCode and "msrno" the stored
        // Msrno, or an empty string when none is saved.
        final ArrayList<String> key = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "msrno", "deviceid"));
        final ArrayList<String> data = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "bbpsreport",
                sharedPreferences.getString("MyCode", ""), sharedPreferences.getString("Msrno", ""), ApiConstants.deviceid));
        // execute().get() waits for the response, so the request runs on this thread instead of
        // the UI thread. Any failure in the request or the parse is only logged, and the list is
        // left without an adapter.
        new Thread() {
            public void run() {
                try {
                    String response = new GetResponce(BBPSReport.this, key, data).execute().get();
                    progressDialog.dismiss();
                    final List<BBPSTransactionBean> rows = new Gson().fromJson(
                            new JSONObject(response).getJSONArray("bbpsreport").toString(),
                            new TypeToken<List<BBPSTransactionBean>>() { }.getType());
                    // Views may only be touched on the UI thread, hence the post. An empty array
                    // still gets an empty adapter after the toast.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (rows.isEmpty()) {
                                Toast.makeText(BBPSReport.this, "No Transaction found", Toast.LENGTH_SHORT).show();
                            }
                            listView.setAdapter(new BBPSTransactionAdapter(BBPSReport.this, rows));
                        }
                    });
                } catch (Exception e) {
                    Log.e("BBPSReport", "bbpsreport", e);
                }
            }
        }.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
