/*
 * Shows the signed-in member's AEPS transaction report as a list. onCreate styles the window and
 * then calls setBodyUI, which reads the member code and member number from shared preferences, the
 * device ID and the Wi-Fi IP from the system, and then calls getList. getList sends these values
 * through GetResponce on a background thread and waits for the reply. It turns each row of the
 * "aepsreport" array into a bean and hands the list to the adapter on the UI thread; every other
 * outcome ends in a toast. The toolbar's up arrow and the back key both close the screen with the
 * reverse slide animation.
 */
package com.SolbeRa.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.SolbeRa.Adapter.AepsTransactionAdapter;
import com.SolbeRa.Beans.AepsTransactionBean;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;
import com.SolbeRa.Utills.GoogleProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AepsTransactionHistory extends AppCompatActivity {
    /**
     * Created once in setBodyUI, filled on the background thread in getList, then handed to the
     * adapter on the UI thread; a second getList call would append to this same list.
     */
    private List<AepsTransactionBean> aepsTransactionBeans;
    private ListView listView;
    private GoogleProgressDialog progressDialog;
    private SharedPreferences sharedPreferences;
    /**
     * Read once in setBodyUI and sent by getList; mcode and msr become empty strings when the
     * preferences lack those keys.
     */
    private String mcode, msr, deviceid, devip;
    private WifiManager wm;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        setContentView(R.layout.activity_aeps_transaction_history);
        // From KitKat on, the translucent-status flag is cleared and content is laid out under the
        // status bar, which is colored colorPrimary from Lollipop on; older versions go full
        // screen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            WindowManager.LayoutParams winParams = w.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            w.setAttributes(winParams);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setBodyUI();
    }

    private void setBodyUI() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        listView = findViewById(R.id.listView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("AEPS Transaction History");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        aepsTransactionBeans = new ArrayList<>();
        wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // getIpAddress gives the Wi-Fi IPv4 address as an int, which formatIpAddress writes in
        // dotted form; an int of 0 becomes 0.0.0.0.
        this.devip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), Context.MODE_PRIVATE);
        mcode = sharedPreferences.getString("MyCode", "").toString();
        msr = sharedPreferences.getString("Msrno", "");
        // ANDROID_ID is sent to the server under the name deviceid.
        deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        progressDialog = new GoogleProgressDialog(this);
        // Runs last because getList reads every field set above when it builds the request.
        getList();
    }

    private void getList() {
        progressDialog.show();
        // key and data are parallel lists: the value at each index of data is sent under the name
        // at the same index of key, so both must be filled in the same order; the first pair
        // carries the URL and the second the operation name.
        final ArrayList<String> key = new ArrayList<>();
        final ArrayList<String> data = new ArrayList<>();
        data.add(ApiConstants.BaseUrlAEPS);
        data.add("aepsreport");
        data.add(mcode);
        data.add(deviceid);
        data.add(devip);
        data.add(msr);
        key.add("url");
        key.add("OperationName");
        key.add("mcode");
        key.add("deviceid");
        key.add("loginip");
        key.add("msrno");

        Log.d("params aeps transaction", ApiConstants.BaseUrl + "...aepswallethistory..." + mcode + "..." + devip + "..." + msr);
        // The reply is awaited with a blocking get(), so the request runs on its own thread to
        // keep the UI thread free; every view change below is posted back with runOnUiThread.
        Thread obj = new Thread() {
            @Override
            public void run() {
                GetResponce request = new GetResponce(AepsTransactionHistory.this, key, data);
                try {
                    JSONArray aepsreport;
                    // get() blocks this thread until the request finishes; the reply text is then
                    // both searched as plain text and parsed as JSON below.
                    String response = request.execute().get().toString();
                    progressDialog.dismiss();
                    Log.d("response", response);

                    // A reply that is not a JSON object throws JSONException here, which leads to
                    // the could-not-load toast.
                    JSONObject object = new JSONObject(response);

                    // This checks the raw text. "No Transaction" ends the run; otherwise processing
                    // continues past this block, and if no "aepsreport" array follows,
                    // getJSONArray below throws and the catch says the list could not be loaded.
                    if (response.contains("Unknown")) {
                        JSONArray unknown = object.getJSONArray("Unknown");

                        // Only the first element of the Unknown array is read for its status.
                        JSONObject object1 = unknown.getJSONObject(0);
                        final String status = object1.getString("ResponseStatus");
                        if (status.equalsIgnoreCase("No Transaction")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(AepsTransactionHistory.this, "No Transcation found", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                    }

                    // Only the first row decides: if it carries RESP_CODE, the whole reply counts
                    // as no data. An empty array throws here, and the catch says the list could not
                    // be loaded.
                    JSONObject object1 = object.getJSONArray("aepsreport").getJSONObject(0);
                    if (!object1.has("RESP_CODE")) {
                        aepsreport = object.getJSONArray("aepsreport");

                        // Every row must hold all ten keys, read exactly as spelled (for example
                        // "creted"). One missing key throws, and then no row is shown, because the
                        // adapter is set only after the loop.
                        for (int i = 0; i < aepsreport.length(); i++) {
                            JSONObject row = aepsreport.getJSONObject(i);
                            AepsTransactionBean transactionBean = new AepsTransactionBean();
                            transactionBean.setRWalletTransactionID(row.getString("order_id"));
                            transactionBean.setAmount(row.getString("Amount"));
                            transactionBean.setCreateDate(row.getString("creted"));
                            transactionBean.setMemberID(row.getString("memberid"));
                            transactionBean.setRRN(row.getString("RRN"));
                            transactionBean.setAadhar(row.getString("Aadhar"));
                            transactionBean.setRESP_MSG(row.getString("RESP_MSG"));
                            transactionBean.setRESPONSE(row.getString("RESPONSE"));
                            transactionBean.setFactor(row.getString("Factor"));
                            aepsTransactionBeans.add(transactionBean);
                        }
                        // The adapter is built from the finished list and set on the UI thread,
                        // since views may only be changed there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AepsTransactionAdapter adapter = new AepsTransactionAdapter(AepsTransactionHistory.this, aepsTransactionBeans);
                                listView.setAdapter(adapter);
                            }
                        });
                    } else if (object1.has("RESP_CODE")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AepsTransactionHistory.this, "NO data found", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    couldNotLoad();
                } catch (Exception e) {
                    // A request that could not be made gives no answer: the dialog is still up.
                    e.printStackTrace();
                    couldNotLoad();
                }
            }
        };
        obj.start();
    }

    /**
     * Shared by getList's two catch paths: it closes the dialog and posts the toast to the UI
     * thread, so it can be called from the background thread.
     */
    private void couldNotLoad() {
        progressDialog.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AepsTransactionHistory.this, "Could not load the list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The up arrow goes through onBackPressed, so it closes the screen like the back key;
     * returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The closing animation slides the screen out to the right, the reverse of the opening
        // slide in onCreate.
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
