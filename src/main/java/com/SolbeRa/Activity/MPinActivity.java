/*
 * Unlocks the app with a four-character PIN kept in local preferences, then reports the device's
 * location and opens the home screen. onCreate styles the status bar and binds the views. It reads
 * the member ids and the Wi-Fi IP, asks for fine-location permission and takes one GPS reading. A
 * watcher on the PIN field compares the entry with the stored Mpin once four characters are typed.
 * On a match, a worker thread sends the ids, the IP and the coordinates, and any non-null reply
 * starts Home and closes this screen. The logout row hands off to CommonUtils.
 */
package com.SolbeRa.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SolbeRa.GpsTracker;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.CommonUtils;
import com.SolbeRa.Utills.GetResponce;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class MPinActivity extends AppCompatActivity {


    @BindView(R.id.et_pin)
    EditText etPin;

    @BindView(R.id.Logout)
    LinearLayout Logout;

    /**
     * Read once in onCreate from the "Memberid" key and sent as MemberId in the location request.
     */
    private String memberid;
    private SharedPreferences sharedPreferences;

    public static final String AUTH_API_TAG = "auth";
    /**
     * Reassigned to the same activity in onCreate, and used as the Context for the Wi-Fi lookup
     * and the network request.
     */
    Context context = this;
    /**
     * These stay null until getLocation gets a fix, because String fields start as null.
     */
    String latitude,longitude;
    LocationManager locationManager;
    /**
     * Request code for the first permission prompt; the second prompt in onCreate and the one in
     * the watcher use 101.
     */
    private static final int REQUEST_LOCATION = 1;
    private GpsTracker gpsTracker;

    private WifiManager wm;
    /**
     * devip holds the dotted Wi-Fi address and msr holds the "Msrno" preference, and both go into
     * the location request.
     */
    private String devip,msr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate, so the screen slides in from the
        // right.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpin);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // Clearing the translucent flag and laying the content out fullscreen and stable draws
            // the layout behind a solid status bar, whose color is set below.
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(uiOptions);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }
        }
        ButterKnife.bind(this);
        context=MPinActivity.this;
        sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);
        wm = (WifiManager) context.getSystemService(WIFI_SERVICE);
        devip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        memberid = sharedPreferences.getString("Memberid", "");
        msr = sharedPreferences.getString("Msrno", "");

        // This first prompt is sent without checking the current grant, and the check below asks
        // again with code 101 only if the permission is still missing.
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_LOCATION);
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        101);


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // getLocation runs right away, without waiting for the user's answer to the permission
        // prompt.
        getLocation();
        setBodyUI();

    }

    /**
     * Takes one reading. When GpsTracker says it can locate, the doubles are stored as strings
     * (for example 12.5 becomes "12.5"). Otherwise the tracker shows its settings prompt and both
     * fields keep their earlier values.
     */
    public void getLocation() {
        gpsTracker = new GpsTracker(MPinActivity.this);
        if (gpsTracker.canGetLocation()) {
            double latitude = gpsTracker.getLatitude();
            double longitude = gpsTracker.getLongitude();
            this.latitude = String.valueOf(latitude);
            this.longitude = String.valueOf(longitude);
        } else {
            // can't get location
            // Ask user to enable location in settings
            gpsTracker.showSettingsAlert();
        }
    }
    private void setBodyUI() {
        // Same "LoginPrefs" store as in onCreate, read again here to get the stored Mpin.
        sharedPreferences = getSharedPreferences("LoginPrefs", MODE_PRIVATE);

        etPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit but acts only at exactly four characters: typing "1234"
                // triggers it once, on the fourth digit.
                if(s.length()==4){
                    try {
                        // The permission is checked again before the PIN is compared. Without the
                        // grant, the entry is left unchecked and the user is asked again.
                        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(MPinActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    101);


                        }else {
                            // Compared with the "Mpin" preference, ignoring case.
                            if (etPin.getText().toString().equalsIgnoreCase(sharedPreferences.getString("Mpin", "").toString())) {
                                CommonUtils.hideSoftKeyboard(MPinActivity.this);
                                serverRequestForSendLocation();
                            } else {
                                Toast.makeText(MPinActivity.this, "mPin is wrong", Toast.LENGTH_SHORT).show();
                                // Clearing the field calls onTextChanged again with length 0,
                                // which does nothing, so the user can type again.
                                etPin.setText("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.logout(MPinActivity.this);
            }
        });

    }
    private void serverRequestForSendLocation() {
        // The dialog cannot be cancelled, so the user cannot interact with this screen until the
        // worker thread cancels it.
        final ProgressDialog pd = new ProgressDialog(MPinActivity.this);
        pd.setMessage("loading");
        pd.show();

        pd.setCancelable(false);

        // The two lists are filled in matching order, so each key sits at the same index as its
        // value; reordering one list alone would pair wrong names with values.
        final ArrayList<String> KeyList = new ArrayList<String>();
        ArrayList<String> ValueList = new ArrayList<String>();
        ValueList.add(ApiConstants.BaseUrl);
        ValueList.add("LocationData");
        ValueList.add(msr);
        ValueList.add(memberid);
        ValueList.add(devip);
        ValueList.add(latitude);
        ValueList.add(longitude);

        KeyList.add("url");
        KeyList.add("OperationName");
        KeyList.add("MsrNo");
        KeyList.add("MemberId");
        KeyList.add("LoginIP");
        KeyList.add("Lat");
        KeyList.add("Long");


        // A plain thread is used because get() blocks; the screen change and the toast go back to
        // the UI thread through runOnUiThread.
        new Thread() {
            public void run() {

                GetResponce requestA = new GetResponce(context, KeyList, ValueList);
                try {

                    // Waits on this worker thread until the result of execute() is ready.
                    String data = requestA.execute().get();
                    Log.d("response", String.valueOf(data));

                    pd.cancel();
                    // Any non-null reply counts as success; its content is only logged, not
                    // checked.
                    if (data != null) {
                        runOnUiThread(new Runnable() {
                            public void run() {

                                Intent intent=new Intent(MPinActivity.this, Home.class);
                                startActivity(intent);
                                // finish removes the PIN screen, so pressing back from Home does
                                // not return here.
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(MPinActivity.this, "Please check your internet connection.", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (final InterruptedException ie) {
                    ie.printStackTrace();
                } catch (final ExecutionException ee) {
                    ee.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();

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
