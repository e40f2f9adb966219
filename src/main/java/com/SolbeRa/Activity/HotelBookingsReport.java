/*
 * Shows the logged-in member's hotel bookings in a list and lets the user open one booking's
 * details or send a cancellation request for it. setBodyUI reads the member id from shared
 * preferences and starts a worker thread that calls executeHotelBookingHistory, which turns the
 * server's "report" array into beans and binds them to the list on the UI thread. The adapter
 * calls back into onItemOnClick, which leads to popupCancelBooking, executeCancelHotel and
 * executePostHotelBookingCancel, or into onItemOnClick2, which leads to executeDetails,
 * executeHotelDetails and hotelDetails. The three network methods run off the UI thread, post
 * every view change through runOnUiThread, and return null when any exception is caught.
 */
package com.SolbeRa.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.SolbeRa.Adapter.HotelBookingsAdapter;
import com.SolbeRa.Beans.HotelBookingsBean;
import com.SolbeRa.Demo;
import com.SolbeRa.R;
import com.SolbeRa.Utills.GoogleProgressDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelBookingsReport extends AppCompatActivity implements HotelBookingsAdapter.InteractionListener, HotelBookingsAdapter.InteractionListener2 {
    /**
     * Hidden by default in the layout; it is made visible only when the history request returns
     * null.
     */
    @BindView(R.id.norecordbus)
    RelativeLayout norecord;

    @BindView(R.id.list_searchbus)
    ListView listSearch;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Member id read from shared preferences in setBodyUI; it goes into the history and
     * cancellation URLs.
     */
    JSONObject jsonObjectCancelBusRequest;
    String memberid;
    String tokenid;

    private String devip;
    private WifiManager wm;
    private GoogleProgressDialog progressDialog;
    private ProgressDialog prog;
    private SharedPreferences sharedPreferences;
    private String msrno;

    String AirPublishFee;
    /**
     * Set in setBodyUI before any request starts; its showDialog is the failure notice for the
     * history and details requests.
     */
    Demo demo = null;
    String TotalPrice, ChangeRequestId, CancellationCharge, B2B2BStatus, TraceId;
    JsonObject jsonObject;
    JsonObject jsonObject2;
    JsonObject jsonObject3;
    private String fromdate;
    private String todate;

    /**
     * Replaced with a fresh list for every response line parsed in executeHotelBookingHistory,
     * then handed to a new adapter on the UI thread.
     */
    private List<HotelBookingsBean> hotelBookingsBeans;
    SharedPreferences settings;
    /**
     * The Activity itself, kept as a Context for system services, dialogs and AsyncTask dialogs;
     * it must be assigned before setBodyUI runs.
     */
    private Context activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides the screen in from the right; the matching reverse transition is applied when
        // leaving through back or up navigation.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        setContentView(R.layout.activity_hotel_bookings_report);
        ButterKnife.bind(this);
        // On API 23 and above, clears the translucent status-bar flag, lets content lay out behind
        // the status bar with stable insets, and colours the bar yellow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Window window = this.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags &= ~bits;
            window.setAttributes(winParams);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.yellow));
            }
        }
        // Must come before setBodyUI, which uses activity to get the Wi-Fi service and to build
        // the progress dialogs.
        activity = this;
        setBodyUI();

    }

    private void setBodyUI() {

        // Anonymous subclass that only forwards to Demo.showDialog; it is shown when a history or
        // details request fails.
        demo = new Demo() {
            @Override
            public void showDialog(Context context) {
                super.showDialog(context);

            }
        };
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Hotel Bookings");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wm = (WifiManager) activity.getSystemService(WIFI_SERVICE);
        // Reads the current Wi-Fi connection's IPv4 address as an int and turns it into
        // dotted-decimal text.
        devip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        progressDialog = new GoogleProgressDialog(activity);
        prog = new ProgressDialog(activity);
        prog.setMessage("loading");
        // Non-cancelable, so the "loading" dialog stays until executeHotelBookingHistory cancels
        // it.
        prog.setCancelable(false);
        sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        settings =getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        // A missing key yields "", so the request URL then ends with "memberid=".
        memberid = settings.getString("Memberid", "").toString();
        msrno = sharedPreferences.getString("Msrno", "").toString();
        hotelBookingsBeans = new ArrayList<>();
        // Sets a permit-all thread policy for this thread on every API level above Gingerbread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Today's date as month/day/year text, for example "03/14/2024" style, with the device's
        // default locale and time zone.
        fromdate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        Log.d("fromdate", fromdate);
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        Calendar now = Calendar.getInstance();
        todate = df.format(now.getTime());//Todaysdate
        now.add(Calendar.DATE, 7);//Toadddays
        Log.d("todate", todate);
        jsonObject = new JsonObject();
        jsonObject2 = new JsonObject();
        jsonObject3 = new JsonObject();
        // The date range, MsrNo and member id are collected into this JsonObject, while the
        // history request itself sends only the member id in its query string.
        jsonObject.addProperty("datefrom", fromdate);
        jsonObject.addProperty("dateto", todate);
        jsonObject.addProperty("MsrNo", msrno);
        jsonObject.addProperty("Memberid", memberid);
        jsonObject3.addProperty("Air_PublishFee", AirPublishFee);
        Log.d("json", String.valueOf(jsonObject));
        // The request body is empty; the operation name and member id travel only as query
        // parameters.
        String getHotelBookingHistory = "https://portal.example/App/HotelApi/HotelCity.aspx?opname=report&memberid=" + memberid;

        // The blocking HTTP call runs on a plain worker thread; the result is checked afterwards
        // so failure handling can move back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // null means an exception was caught in the request; the no-record view and the
                // failure dialog are then shown on the UI thread.
                if (executeHotelBookingHistory(getHotelBookingHistory, "") == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            norecord.setVisibility(View.VISIBLE);
                            demo.showDialog(activity);
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Posts to the booking-details URL and reads the reply line by line; each line must be a
     * complete JSON object holding "GetBookingDetailResult". A ResponseStatus of "1" opens the
     * details dialog, any other value shows a short Snackbar. Returns every line joined with '\r',
     * or null when any exception is caught.
     */
    public String executeHotelDetails(String url, String postData) {
        String res = null;
        HttpURLConnection conn = null;
        try {
            URL obj = new URL(url);
            conn = (HttpURLConnection) obj.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            // With the empty body used by every caller this header is "0".
            conn.setRequestProperty("Content-Length", "" + Integer.toString(postData.getBytes().length));
            conn.setRequestProperty("Content-Language", "en-US");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Both timeouts are 95 × 1000 = 95,000 ms, so a stalled server keeps the worker busy
            // for up to 95 seconds per phase before SocketTimeoutException returns null.
            conn.setConnectTimeout(95 * 1000);
            conn.setReadTimeout(95 * 1000);
            // Opening the output stream sends the request; the body is written with writeBytes,
            // which keeps only the low byte of each char.
            DataOutputStream dataOutputStream = new DataOutputStream(conn.getOutputStream());
            dataOutputStream.writeBytes(postData);
            dataOutputStream.flush();
            dataOutputStream.close();
            InputStream is = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            StringBuffer response = new StringBuffer();
            Log.d("res", String.valueOf(response));
            while ((res = rd.readLine()) != null) {
                response.append(res);
                // getJSONObject throws when the key is missing or the line is not JSON, so such a
                // reply ends in the catch-all and the method returns null.
                final JSONObject jsonObjectBooking = new JSONObject(res).getJSONObject("GetBookingDetailResult");
                if (jsonObjectBooking != null) {
                    if (jsonObjectBooking.getString("ResponseStatus").equalsIgnoreCase("1")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Reads only the first room and its first passenger; an empty
                                    // HotelRoomsDetails or HotelPassenger array, a missing field,
                                    // or a non-numeric star rating throws, is printed here, and no
                                    // dialog appears.
                                    hotelDetails(jsonObjectBooking.getString("CheckInDate"), jsonObjectBooking.getString("CheckOutDate"), jsonObjectBooking.getString("HotelName"), jsonObjectBooking.getString("StarRating"), jsonObjectBooking.getString("AddressLine1"), jsonObjectBooking.getString("City"), jsonObjectBooking.getString("BookingDate"), jsonObjectBooking.getJSONArray("HotelRoomsDetails").getJSONObject(0).getJSONArray("HotelPassenger").getJSONObject(0).getString("FirstName") + " " + jsonObjectBooking.getJSONArray("HotelRoomsDetails").getJSONObject(0).getJSONArray("HotelPassenger").getJSONObject(0).getString("LastName"), jsonObjectBooking.getJSONArray("HotelRoomsDetails").getJSONObject(0).getJSONArray("HotelPassenger").getJSONObject(0).getString("Phoneno"), jsonObjectBooking.getJSONArray("HotelRoomsDetails").getJSONObject(0).getJSONArray("HotelPassenger").getJSONObject(0).getString("Email"), jsonObjectBooking.getJSONArray("HotelRoomsDetails").getJSONObject(0).getJSONObject("Price").getString("RoomPrice"), jsonObjectBooking.getJSONArray("HotelRoomsDetails").getJSONObject(0).getJSONObject("Price").getString("TDS"), jsonObjectBooking.getString("NoOfRooms"), jsonObjectBooking.getJSONArray("HotelRoomsDetails").getJSONObject(0).getString("CancellationPolicy"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Snackbar.make(findViewById(android.R.id.content), "Details are not available!", Snackbar.LENGTH_SHORT).show();
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                // Each line is followed by '\r' in the returned text, so a two-line reply "a","b"
                // comes back as "a\rb\r".
                response.append('\r');
            }
            rd.close();
            return response.toString();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return null;
        } catch (MalformedURLException e) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, e);
            return null;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return null;
        } catch (IOException ex) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            return null;
        } catch (Exception er) {
            er.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early returns in the catch blocks, so the
            // connection is released even after a failure.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Loads the booking list for the URL given; it shows the loading dialog first, then for each
     * response line reads its "report" array into HotelBookingsBean objects and binds them to the
     * list on the UI thread. Called from setBodyUI's worker thread and again after a successful
     * cancellation. Returns the joined response, or null on any exception, in which case the list
     * keeps its previous adapter.
     */
    public String executeHotelBookingHistory(String url, String postData) {
        // The show is posted to the UI thread because this method runs on a worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prog.show();
            }
        });
        String res = null;
        HttpURLConnection conn = null;
        try {
            URL obj = new URL(url);
            conn = (HttpURLConnection) obj.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Content-Length", "" + Integer.toString(postData.getBytes().length));
            conn.setRequestProperty("Content-Language", "en-US");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setConnectTimeout(95 * 1000);
            conn.setReadTimeout(95 * 1000);
            DataOutputStream dataOutputStream = new DataOutputStream(conn.getOutputStream());
            dataOutputStream.writeBytes(postData);
            dataOutputStream.flush();
            dataOutputStream.close();
            InputStream is = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            StringBuffer response = new StringBuffer();
            Log.d("res", String.valueOf(response));
            while ((res = rd.readLine()) != null) {
                response.append(res);
                // The dialog is cancelled as soon as the first line arrives; the finally block
                // cancels it again for the error paths.
                prog.cancel();
                // A reply line without a "report" array, or with a bean field missing, throws and
                // makes the method return null.
                JSONArray jsonArray = new JSONObject(res).getJSONArray("report");
                // An empty "report" array still builds an adapter over an empty list; the
                // no-record view is shown only for a null return, not for zero bookings.
                hotelBookingsBeans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HotelBookingsBean hotelBookingsBean = new HotelBookingsBean();
                    hotelBookingsBean.setHotelBookingStatus(jsonObject.getString("HotelBookingStatus"));
                    hotelBookingsBean.setInvoiceNumber(jsonObject.getString("InvoiceNumber"));
                    hotelBookingsBean.setConfirmationNo(jsonObject.getString("ConfirmationNo"));
                    hotelBookingsBean.setBookingRefNo(jsonObject.getString("BookingRefNo"));
                    hotelBookingsBean.setBookingId(jsonObject.getString("BookingId"));
                    hotelBookingsBean.setAmount(jsonObject.getString("Amount"));
                    hotelBookingsBean.setCreatedate(jsonObject.getString("createdate"));
                    hotelBookingsBean.setTXNId(jsonObject.getString("TXNId"));
                    hotelBookingsBeans.add(hotelBookingsBean);
                }
                // The adapter captures the list object created above; both listeners are set so
                // that cancel and details taps reach this Activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HotelBookingsAdapter hotelBookingsAdapter = new HotelBookingsAdapter(HotelBookingsReport.this, hotelBookingsBeans);
                        listSearch.setAdapter(hotelBookingsAdapter);
                        hotelBookingsAdapter.setListInteractionListener(HotelBookingsReport.this);
                        hotelBookingsAdapter.setListInteractionListener2(HotelBookingsReport.this);
                    }
                });
                response.append('\r');
            }
            rd.close();
            return response.toString();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return null;
        } catch (MalformedURLException e) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, e);
            return null;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return null;
        } catch (IOException ex) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            return null;
        } catch (Exception er) {
            er.printStackTrace();
            return null;
        } finally {
            // Guarantees the loading dialog is cancelled on timeouts, unknown hosts and parse
            // errors as well as on success.
            prog.cancel();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed already applies the back transition; the second call here sets it again
        // after finishing.
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public void onItemOnClick(int position, List<HotelBookingsBean> hotelBookingsBeans) {
        // position indexes the list the adapter passes in, so the booking id comes from the row
        // the user tapped.
        popupCancelBooking(hotelBookingsBeans.get(position).getBookingId());
    }

    @Override
    public void onItemOnClick2(int position, List<HotelBookingsBean> hotelBookingsBeans) {
        // Starts the details request for the tapped row's booking id on an AsyncTask worker
        // thread.
        new executeDetails().execute(hotelBookingsBeans.get(position).getBookingId());
    }

    /**
     * Sends a cancellation request: params[0] is the booking id and params[1] the user's remark. A
     * blocking progress dialog covers the screen from onPreExecute until onPostExecute dismisses
     * it.
     */
    class executeCancelHotel extends AsyncTask<String, Void, Void> {
        /**
         * Built when the task is constructed, which happens in the popup's click handler on the UI
         * thread.
         */
        final Dialog dialog = new Dialog(activity);

        @Override
        protected void onPreExecute() {
            // requestWindowFeature has to run before setContentView, or Android throws when the
            // feature is requested.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.progress_bar_dialoge_hotel);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Remarks is free text typed by the user, so it is encoded before going into the query
            String remarks;
            try {
                remarks = URLEncoder.encode(params[1], "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 encoding fails, the raw remark text is used as it is.
                remarks = params[1];
            }
            // For booking id "B1" and remark "not needed" the query ends
            // "&BookingId=B1&Remarks=not+needed", since URLEncoder turns a space into "+".
            String cancelHotelBooking = "https://portal.example/App/HotelApi/SendChangeRequest.aspx?MemberId=" + memberid + "&BookingId=" + params[0] + "&Remarks=" + remarks;
            // The returned text is ignored; success and failure are reported from inside
            // executePostHotelBookingCancel.
            executePostHotelBookingCancel(cancelHotelBooking, "");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            dialog.dismiss();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Fetches one booking's details: params[0] is the booking id. The progress dialog is shown
     * before the request and dismissed after doInBackground returns.
     */
    class executeDetails extends AsyncTask<String, Void, Void> {
        final Dialog dialog = new Dialog(activity);

        @Override
        protected void onPreExecute() {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.progress_bar_dialoge_hotel);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            String hotelBookingDetailsUrl = "https://portal.example/App/HotelApi/HotelBookingDetails.aspx?BookingId=" + params[0];
            // A null result means an exception was caught, so the failure dialog is posted to the
            // UI thread; a non-null result has already posted either the details dialog or a
            // Snackbar.
            if (executeHotelDetails(hotelBookingDetailsUrl, "") == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        demo.showDialog(activity);
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            dialog.dismiss();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Builds and shows a non-cancelable details dialog from the values parsed in
     * executeHotelDetails; only the close button dismisses it. It touches views, so it must run on
     * the UI thread, which the caller ensures through runOnUiThread.
     */
    public void hotelDetails(String checkinDate, String checkoutDate, String hotelName, String hotelStarRating, String address, String city, String bookingDate, String bookingName, String bookingMobile, String bookingEmail, String roomPrice, String tds, String totalRoom, String policy) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HotelBookingsReport.this);
        LayoutInflater inflater = LayoutInflater.from(HotelBookingsReport.this);
        View dialogView = inflater.inflate(R.layout.dialog_hotel_booking_details, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
        TextView txtCheckInDate = dialogView.findViewById(R.id.txt_hotel_check_in);
        TextView txtCheckOutDate = dialogView.findViewById(R.id.txt_hotel_check_out);
        TextView txtHotelName = dialogView.findViewById(R.id.txt_hotel_detail_name);
        TextView txtAddress = dialogView.findViewById(R.id.txt_hotel_detail_address);
        TextView txtCity = dialogView.findViewById(R.id.txt_hotel_city);
        TextView txtBookingDate = dialogView.findViewById(R.id.txt_hotel_booking_date);
        TextView txtBookingName = dialogView.findViewById(R.id.txt_passenger_name);
        TextView txtBookingMobile = dialogView.findViewById(R.id.txt_passenger_mobile);
        TextView txtBookingEmail = dialogView.findViewById(R.id.txt_passenger_email);
        TextView txtRoomPrice = dialogView.findViewById(R.id.txt_htl_room_price);
        TextView txtTDS = dialogView.findViewById(R.id.txt_tds);
        TextView txtRoom = dialogView.findViewById(R.id.txt_htl_no_rooms);
        TextView txtPolicy = dialogView.findViewById(R.id.txt_policy);
        Button btnCancel = dialogView.findViewById(R.id.btn_close_hotel_details);

        txtCheckInDate.setText(checkinDate);
        txtCheckOutDate.setText(checkoutDate);
        txtHotelName.setText(hotelName);
        txtCity.setText(city);
        txtBookingDate.setText(bookingDate);
        txtBookingName.setText(bookingName);
        txtBookingMobile.setText(bookingMobile);
        txtBookingEmail.setText(bookingEmail);
        // The rupee string resource and a space are put before the amount, so a roomPrice of
        // "2500" displays as the rupee sign followed by " 2500".
        txtRoomPrice.setText(getResources().getString(R.string.rupee) + " " + roomPrice);
        txtTDS.setText(getResources().getString(R.string.rupee) + " " + tds);
        txtAddress.setText(address);
        txtRoom.setText(totalRoom);
        txtPolicy.setText(policy);
        // Float.parseFloat throws NumberFormatException for a non-numeric rating; that exception
        // reaches the caller's catch before alertDialog.show runs.
        ratingBar.setRating(Float.parseFloat(hotelStarRating));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Posts the cancellation URL and parses each response line as an object holding
     * "HotelChangeRequestResult". A ResponseStatus of "1" reloads the booking list and then shows
     * a success alert; any other status shows the server's error message in a Snackbar. Returns
     * the joined response, or null when any exception is caught.
     */
    public String executePostHotelBookingCancel(String url, String postData) {
        String res = null;
        HttpURLConnection conn = null;
        try {
            URL obj = new URL(url);
            conn = (HttpURLConnection) obj.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Content-Length", "" + Integer.toString(postData.getBytes().length));
            conn.setRequestProperty("Content-Language", "en-US");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setConnectTimeout(95 * 1000);
            conn.setReadTimeout(95 * 1000);
            DataOutputStream dataOutputStream = new DataOutputStream(conn.getOutputStream());
            dataOutputStream.writeBytes(postData);
            dataOutputStream.flush();
            dataOutputStream.close();
            InputStream is = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            StringBuffer response = new StringBuffer();
            Log.d("res", String.valueOf(response));
            while ((res = rd.readLine()) != null) {
                response.append(res);
                final JSONObject jsonObjectCancelBooking = new JSONObject(res).getJSONObject("HotelChangeRequestResult");
                if (jsonObjectCancelBooking != null) {
                    if (jsonObjectCancelBooking.getString("ResponseStatus").equalsIgnoreCase("1")) {
                        String getHotelBookingHistory = "https://portal.example/App/HotelApi/HotelCity.aspx?opname=report&memberid=" + memberid;
                        // Runs synchronously on this same worker thread, so the list has been
                        // reloaded, or the reload has failed, before the success alert is posted.
                        executeHotelBookingHistory(getHotelBookingHistory, "");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.setTitleText("Booking Canceled");
                                    pDialog.setContentText("Your cancel request accepted");
                                    pDialog.setConfirmText("ok!");
                                    pDialog.setCancelable(false);
                                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {

                                            sDialog.dismissWithAnimation();

                                        }
                                    });
                                    pDialog.show();


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The message comes from Error.ErrorMessage; if that object or
                                    // field is missing the exception is printed and nothing is
                                    // shown.
                                    Snackbar.make(findViewById(android.R.id.content), jsonObjectCancelBooking.getJSONObject("Error").getString("ErrorMessage"), Snackbar.LENGTH_SHORT).show();
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                response.append('\r');
            }
            rd.close();
            return response.toString();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return null;
        } catch (MalformedURLException e) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, e);
            return null;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return null;
        } catch (IOException ex) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            return null;
        } catch (Exception er) {
            er.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
    /**
     * Shows a dialog asking for a cancellation remark for the booking id given. The confirm button
     * sends the request only when the remark is non-empty; the other button just closes the
     * dialog.
     */
    public void popupCancelBooking(String id) {

        final Dialog dialogMapMain = new Dialog(activity);
        dialogMapMain.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogMapMain.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMapMain.setContentView(R.layout.popup_cancel_booking);
        dialogMapMain.getWindow().setGravity(Gravity.CENTER);
        // Cancelable, so back or a tap outside closes the popup without sending anything.
        dialogMapMain.setCancelable(true);
        // Dims the screen behind the popup to half strength.
        dialogMapMain.getWindow().setDimAmount(0.5f);
        dialogMapMain.show();
        EditText et_cancel_remark = dialogMapMain.findViewById(R.id.et_cancel_remark);
        Button btnCancel = dialogMapMain.findViewById(R.id.btn_cancel_dialog);
        Button btnCancelBooking = dialogMapMain.findViewById(R.id.btn_cancel_booking);
        btnCancelBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty remark sends nothing; the field shakes and the popup stays open.
                if (TextUtils.isEmpty(et_cancel_remark.getText())) {
                    et_cancel_remark.startAnimation(shakeError());
                } else {
                    // The task is started before the popup is dismissed; the remark text is copied
                    // here, so later edits to the closed field do not affect the request.
                    new executeCancelHotel().execute(id, et_cancel_remark.getText().toString());
                    dialogMapMain.dismiss();


                }


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMapMain.dismiss();
            }
        });
    }
    /**
     * For Shake EditText
     */
    public TranslateAnimation shakeError() {
        // Moves the field between 0 and 10 pixels on the x axis only; the cycle interpolator
        // swings its fraction between -1 and 1, so the field moves from -10 to +10 pixels.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        // Seven cycles in 500 ms gives one back-and-forth about every 71 ms.
        shake.setInterpolator(new CycleInterpolator(7));
        return shake;

    }
}
