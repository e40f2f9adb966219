/*
 * Shows the members registered under the signed-in user's code as a list. setBodyUI sets up a
 * toolbar with an up button and reads mcode and memberid from the shared login preferences. It
 * also reads the Wi-Fi IP, then getmemberList sends a "listreg" request on a worker thread. Each
 * entry of the reply's listreg array becomes a MemberListBean. The beans feed a MemberListAdapter
 * on the UI thread. An empty result, or a JSON or other failure, shows the no-record text in place
 * of the list.
 */
package com.SolbeRa.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SolbeRa.Adapter.MemberListAdapter;
import com.SolbeRa.Beans.MemberListBean;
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

public class MemberList extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.memberList)
    ListView memberList;

    private GoogleProgressDialog progressDialog;
    private SharedPreferences sharedPreferences;
    private String mcode,devip;
    private String memberid;
    private WifiManager wm;
    /**
     * Filled on the worker thread, then given to the adapter on the UI thread once parsing is
     * done.
     */
    private List<MemberListBean> memberListBeans;
    Context context = this;
    @BindView(R.id.no_record)
    TextView noRecord;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(uiOptions);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }
        }
        ButterKnife.bind(this);
        setBodyUI();
    }

    private void setBodyUI() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Member List");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog=new GoogleProgressDialog(MemberList.this);
        wm = (WifiManager) context.getSystemService(WIFI_SERVICE);
        devip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        // The store name comes from a string resource, and mcode is read from its "MyCode" key.
        sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        mcode = sharedPreferences.getString("MyCode", "").toString();
        memberid = sharedPreferences.getString("Memberid", "");

        memberListBeans=new ArrayList<>();
        getmemberList();
    }

    /**
     * Sends mcode, the device id, the IP and memberid, then parses the reply. The list or the
     * no-record view is shown on the UI thread, and any failure ends in showNoRecord.
     */
    private void getmemberList() {

        progressDialog.show();
        // Keys and values are added in matching order, one key per value at the same index.
        final ArrayList<String> KeyList = new ArrayList<String>();
        ArrayList<String> ValueList = new ArrayList<String>();
        ValueList.add(ApiConstants.BaseUrl);
        ValueList.add("listreg");
        ValueList.add(mcode);
        ValueList.add(ApiConstants.deviceid);
        ValueList.add(devip);
        ValueList.add(memberid);


        KeyList.add("url");
        KeyList.add("OperationName");
        KeyList.add("mcode");
        KeyList.add("deviceid");
        KeyList.add("loginip");
        KeyList.add("memberid");
        Log.d("params get MemberList",ApiConstants.BaseUrl+"....listreg..."+mcode +"..."+ApiConstants.deviceid +"..."+devip+"..."+memberid);
        new Thread() {
            public void run() {

                GetResponce requestA = new GetResponce(MemberList.this, KeyList, ValueList);
                try {

                    // toString on a null result throws NullPointerException, which the last catch
                    // turns into the no-record view.
                    String data = requestA.execute().get().toString();
                    Log.d("response", data);
                    JSONObject jsonObject=new JSONObject(data);

                    // The spinner is dismissed as soon as the reply parses as a JSON object,
                    // before the rows are read.
                    progressDialog.dismiss();


                    // A missing listreg array, or any row missing one of the seven fields, throws
                    // JSONException. Then showNoRecord runs and the rows added so far are never
                    // shown.
                    JSONArray listRegArray=jsonObject.getJSONArray("listreg");
                    for(int i=0;i<listRegArray.length();i++){
                        JSONObject listRegObject=listRegArray.getJSONObject(i);
                        MemberListBean bean=new MemberListBean();
                        bean.setMembertype(listRegObject.getString("MemberType"));
                        bean.setMemberid(listRegObject.getString("MemberID"));
                        bean.setName(listRegObject.getString("MemberName"));
                        bean.setEmail(listRegObject.getString("Email"));
                        bean.setMobile(listRegObject.getString("Mobile"));
                        bean.setStatus(listRegObject.getString("ActiveStatus"));
                        bean.setAddress(listRegObject.getString("Address"));
                        memberListBeans.add(bean);
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // An empty array, for example {"listreg":[]}, shows the no-record
                            // text; one or more rows show the list instead.
                            if(memberListBeans.size()==0){
                                noRecord.setVisibility(View.VISIBLE);
                                memberList.setVisibility(View.GONE);
                            }else {
                                noRecord.setVisibility(View.GONE);
                                memberList.setVisibility(View.VISIBLE);
                            }
                            // The adapter is created with the rows after they are all parsed, so
                            // the list is filled in one step.
                            MemberListAdapter adapter=new MemberListAdapter(MemberList.this, memberListBeans);
                            memberList.setAdapter(adapter);

                        }
                    });


                } catch (final InterruptedException ie) {
                    ie.printStackTrace();
                } catch (final ExecutionException ee) {
                    ee.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showNoRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                    showNoRecord();
                }
            }


        }.start();

    }

    /** A refused, unreadable or missing answer: the spinner goes and the no-record view shows. */
    private void showNoRecord() {
        progressDialog.dismiss();
        // Called from the worker thread, so the visibility changes are posted to the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                noRecord.setVisibility(View.VISIBLE);
                memberList.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation does the same as back, followed by the reverse slide animation.
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reverse slide is set after super.onBackPressed so that it applies to the closing
        // transition.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
