/*
 * Shows the rooms one hotel offers and forwards the room the user picks to a booking screen.
 * onCreate reads the search and hotel details from the launching Intent, the member id from shared
 * preferences and the device's Wi-Fi address, then setBodyUI1 starts an AsyncTask whose background
 * thread calls executePostHotelRooms. That method POSTs to the rooms endpoint with every parameter
 * in the query string and parses each response line as JSON. When the status is 1, a separate
 * thread turns the room array into HotelRoomsBean objects in the shared hotelRoomsBeans list, and
 * the adapter is then attached on the UI thread. Tapping a room whose AvailabilityType is Confirm
 * starts HotelBookingDetails with hotel-level values from this activity's fields and room-level
 * values from the tapped bean.
 */
package com.SolbeRa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Adapter.HotelRoomsRecyclerAdapter;
import com.SolbeRa.Beans.HotelRoomsBean;
import com.SolbeRa.Demo;
import com.SolbeRa.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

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
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's InteractionListener so that the list adapter can call back into
 * onItemOnClick with the tapped position.
 */
public class HotelRoomsActivity extends AppCompatActivity implements HotelRoomsRecyclerAdapter.InteractionListener {
    /**
     * The search layout and the shimmer placeholder are shown one at a time: the shimmer while the
     * request runs, this layout once it ends in any way.
     */
    RelativeLayout rl_hotel_search;
    ShimmerFrameLayout shimmer_view_container;
    /**
     * Built in setBodyUI1 before the request starts, because showNoResponse calls its showDialog
     * when a request fails.
     */
    Demo demo = null;
    RecyclerView recyclerViewHotelRooms;
    /**
     * Created empty in onCreate, filled by the parsing thread and passed to the adapter as the
     * same list object; nothing clears it.
     */
    private ArrayList<HotelRoomsBean> hotelRoomsBeans;
    private HotelRoomsRecyclerAdapter hotelRoomsRecyclerAdapter;

    /**
     * Search parameters copied from the launching Intent; each is null when its extra is absent.
     */
    private String CheckInDate, NoOfNights, CountryCode, CityId, ResultCount, PreferredCurrency, GuestNationality, NoOfRooms, NoOfAdults, NoOfChild, TokenId;

    /**
     * Hotel-level details read from the Intent and handed on unchanged to the booking screen.
     */
    String hotelName, hotelImage, hotelPolicy, hotelAddress, hotelDescription, checkIN, checkOut, hotelPrice, CurrencyCode, Rating;
    String RoomPrice, priceTax, ExtraGuestCharge, ChildCharge, priceOtherCharges, Discount, PublishedPrice, AgentCommission, TDS, OtherCharges;

    String countryCode;
    /**
     * ResultIndex, hotelCode and TraceId are sent with the room request and passed on to the
     * booking screen as well.
     */
    String ResultIndex, hotelCode;
    String TraceId;

    /**
     * The activity itself, kept as a Context for the adapter, the Demo dialog and the booking
     * Intent.
     */
    private Context activity;
    SharedPreferences settings;
    /**
     * memberid comes from the login preferences and is empty when no member id is stored there.
     */
    private String memberid,msrno;

    private WifiManager wm;
    String LoginIp;
    private JSONObject jObj = null;
    Context context = this;

    /**
     * The views, the Intent extras and memberid are all set before setBodyUI1, because the task it
     * starts reads them to build the URL and to toggle the loading views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_rooms);
        activity = this;

        rl_hotel_search = findViewById(R.id.rl_hotel_search);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Hotels Rooms");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerViewHotelRooms = findViewById(R.id.recyclerViewHotelRooms);

        // On Marshmallow and later, turns off the translucent status bar, lets the layout extend
        // under it and colours it orange.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                window.setStatusBarColor(ContextCompat.getColor(HotelRoomsActivity.this,R.color.orange));
            }
        }

        // Reads the current Wi-Fi connection's IPv4 address as an int and formats it for the
        // request.
        wm = (WifiManager) context.getSystemService(WIFI_SERVICE);
        LoginIp = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        Intent intent = getIntent();
        // When an extra is missing, getStringExtra returns null, and encodeParam later turns that
        // null into the text "null" in the URL.
        if (intent != null) {

            CheckInDate = intent.getStringExtra("CheckInDate");
            NoOfNights = intent.getStringExtra("NoOfNights");
            CountryCode = intent.getStringExtra("CountryCode");
            CityId = intent.getStringExtra("CityId");
            ResultCount = intent.getStringExtra("ResultCount");
            PreferredCurrency = intent.getStringExtra("PreferredCurrency");
            GuestNationality = intent.getStringExtra("GuestNationality");
            NoOfRooms = intent.getStringExtra("NoOfRooms");
            NoOfAdults = intent.getStringExtra("NoOfAdults");
            NoOfChild = intent.getStringExtra("NoOfChild");
            TokenId = intent.getStringExtra("TokenId");

            hotelName = intent.getStringExtra("hotelName");
            hotelImage = intent.getStringExtra("hotelImage");
            hotelPolicy = intent.getStringExtra("hotelPolicy");
            hotelAddress = intent.getStringExtra("hotelAddress");
            hotelDescription = intent.getStringExtra("hotelDescription");
            checkIN = intent.getStringExtra("checkIN");
            checkOut = intent.getStringExtra("checkOut");
            hotelPrice = intent.getStringExtra("hotelPrice");
            CurrencyCode = intent.getStringExtra("CurrencyCode");

            RoomPrice = intent.getStringExtra("RoomPrice");
            priceTax = intent.getStringExtra("priceTax");
            ExtraGuestCharge = intent.getStringExtra("ExtraGuestCharge");
            ChildCharge = intent.getStringExtra("ChildCharge");
            priceOtherCharges = intent.getStringExtra("priceOtherCharges");
            Discount = intent.getStringExtra("Discount");
            PublishedPrice = intent.getStringExtra("PublishedPrice");
            AgentCommission = intent.getStringExtra("AgentCommission");
            TDS = intent.getStringExtra("TDS");
            OtherCharges = intent.getStringExtra("OtherCharges");

            ResultIndex = intent.getStringExtra("ResultIndex");
            hotelCode = intent.getStringExtra("hotelCode");
            TraceId = intent.getStringExtra("TraceId");
            countryCode = intent.getStringExtra("countryCode");

            Rating = intent.getStringExtra("Rating");

        }
        // Must exist before the task starts, since the parsing thread adds to it.
        hotelRoomsBeans = new ArrayList<>();

        settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        memberid = settings.getString("Memberid", "").toString();

        setBodyUI1();

    }

    /**
     * Creates the dialog helper, gives the list a vertical layout manager and then starts the
     * request; the adapter is attached only once rooms arrive.
     */
    private void setBodyUI1() {
        demo = new Demo() {
            @Override
            public void showDialog(Context context) {
                super.showDialog(context);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(HotelRoomsActivity.this, RecyclerView.VERTICAL, false);
        recyclerViewHotelRooms.setLayoutManager(layoutManager);
        recyclerViewHotelRooms.setHasFixedSize(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // The task does all its work in doInBackground, so only the network call and line reading
        // run off the main thread here.
        new executeGetHotelRooms().execute();
    }

    /**
     * Only rooms whose AvailabilityType equals "Confirm", ignoring case, can be booked; for
     * example "confirm" proceeds, while "Available" only shows "Room Not available".
     */
    @Override
    public void onItemOnClick(int position, List<HotelRoomsBean> roomList) {
        if (!roomList.get(position).getAvailabilityType().equalsIgnoreCase("Confirm")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Snackbar snackbar = null;
                    try {
                        snackbar = Snackbar.make(findViewById(android.R.id.content), "Room Not available", Snackbar.LENGTH_SHORT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    snackbar.show();
                }
            });
        } else {
            // Hotel and search values come from this activity's fields, and prices and room codes
            // come from the bean at the tapped position.
            Intent bookIntent = new Intent(activity, HotelBookingDetails.class);

            bookIntent.putExtra("hotelName", hotelName);
            bookIntent.putExtra("NoOfAdults", NoOfAdults);
            bookIntent.putExtra("NoOfChild", NoOfChild);
            bookIntent.putExtra("NoOfRooms", NoOfRooms);
            bookIntent.putExtra("hotelImage", hotelImage);
            bookIntent.putExtra("hotelPolicy", hotelPolicy);
            bookIntent.putExtra("hotelAddress", hotelAddress);
            bookIntent.putExtra("hotelDescription", hotelDescription);
            bookIntent.putExtra("checkIN", checkIN);
            bookIntent.putExtra("checkOut", checkOut);
            bookIntent.putExtra("hotelPrice", hotelPrice);
            bookIntent.putExtra("CurrencyCode", CurrencyCode);

            // The room's OtherCharges value is sent twice, under "priceOtherCharges" here and
            // under "OtherCharges" further down.
            bookIntent.putExtra("RoomPrice", roomList.get(position).getRoomPrice());
            bookIntent.putExtra("priceTax", roomList.get(position).getTax());
            bookIntent.putExtra("ExtraGuestCharge", roomList.get(position).getExtraGuestCharge());
            bookIntent.putExtra("ChildCharge", roomList.get(position).getChildCharge());
            bookIntent.putExtra("priceOtherCharges", roomList.get(position).getOtherCharges());
            bookIntent.putExtra("Discount", roomList.get(position).getDiscount());
            bookIntent.putExtra("PublishedPrice", roomList.get(position).getPublishedPrice());
            bookIntent.putExtra("PublishedPriceRoundedOff", roomList.get(position).getPublishedPriceRoundedOff());
            bookIntent.putExtra("OfferedPrice", roomList.get(position).getOfferedPrice());
            bookIntent.putExtra("AgentCommission", roomList.get(position).getAgentCommission());
            bookIntent.putExtra("TDS", roomList.get(position).getTDS());

            // RoomTypeCode, RoomIndex and RatePlanCode identify the chosen room for the booking
            // screen, alongside TokenId, TraceId and ResultIndex from the search.
            bookIntent.putExtra("RoomTypeCode", roomList.get(position).getRoomTypeCode());

            bookIntent.putExtra("RoomTypeName", roomList.get(position).getRoomTypeName());
            bookIntent.putExtra("CancellationPolicy", roomList.get(position).getCancellationPolicy());
            bookIntent.putExtra("RoomIndex", roomList.get(position).getRoomIndex());

            bookIntent.putExtra("RatePlanCode", roomList.get(position).getRatePlanCode());

            bookIntent.putExtra("TokenId", TokenId);
            bookIntent.putExtra("TraceId", TraceId);
            bookIntent.putExtra("hotelCode", hotelCode);
            bookIntent.putExtra("countryCode", countryCode);
            bookIntent.putExtra("ResultIndex", ResultIndex);

            bookIntent.putExtra("OtherCharges", roomList.get(position).getOtherCharges());

            bookIntent.putExtra("Rating", Rating);
            startActivity(bookIntent);
        }
    }

    /**
     * onPreExecute and onPostExecute add nothing, so every UI change comes from runOnUiThread
     * calls inside executePostHotelRooms.
     */
    class executeGetHotelRooms extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Each value is URL-encoded on its own; for example a TokenId containing "+" is sent
            // as "%2B", and a null field is sent as "null".
            String strURL = "https://api.hotelbooking.example/App/HotelApi/GetHotelrooms.aspx?MemberId=" + encodeParam(memberid) + "&EndUserIp=" + encodeParam(LoginIp) + "&TokenId=" + encodeParam(TokenId) + "&TraceId=" + encodeParam(TraceId) + "&ResultIndex=" + encodeParam(ResultIndex) + "&HotelCode=" + encodeParam(hotelCode);
            // The returned body text is not used; results reach the screen only through the UI
            // updates the call makes.
            executePostHotelRooms(strURL);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * String.valueOf makes a null value the text "null"; UTF-8 is always supported, so the
     * fallback branch returns the raw value only in theory.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /** The room request failed: the shimmer stops and the user is told the server did not answer. */
    private void showNoResponse() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shimmer_view_container.stopShimmerAnimation();
                shimmer_view_container.setVisibility(View.GONE);
                rl_hotel_search.setVisibility(View.VISIBLE);
                demo.showDialog(activity);
            }
        });
    }

    /**
     * Blocks the calling thread, so it must not run on the main thread. It returns the body lines
     * joined with '\r', or null after any failure, once showNoResponse has hidden the shimmer.
     */
    public String executePostHotelRooms(String targetURL) {
        // Shows the shimmer and hides the search layout before connecting; every later path hides
        // it again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shimmer_view_container.setVisibility(View.VISIBLE);
                rl_hotel_search.setVisibility(View.GONE);
                shimmer_view_container.startShimmerAnimation();
            }
        });
        URL url;
        String responses = "";
        HttpURLConnection connection = null;
        try {
            url = new URL(targetURL);
            connection = (HttpURLConnection) url.openConnection();
            // The request is a POST with an empty body, and all its parameters travel in the URL's
            // query string.
            connection.setRequestMethod("POST");

            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Content-Language", "en-US");

            // Send request
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // Connecting or reading for more than 95 seconds raises SocketTimeoutException, which
            // is handled below by showNoResponse.
            connection.setConnectTimeout(95000);
            connection.setReadTimeout(95000);
            // Opening and closing the output stream sends the empty body before the response is
            // read.
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            wr.flush();
            wr.close();

            // An HTTP error status makes getInputStream throw an IOException, which reaches the
            // IOException handler below.
            InputStream is = connection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = "";
            StringBuffer response = new StringBuffer();
            Log.d("res", "" + response);

            // Each line is parsed as a complete JSON document on its own, so a body spread over
            // several lines fails at the first line that is not whole JSON.
            while ((line = br.readLine()) != null) {
                response.append(line);
                // The server wraps the JSON in quotes; strip them before parsing
                String output = line.replaceAll("\"\\{", "{");
                String output2 = output.replaceAll("\\}\"", "}");
                String output3 = output2.replaceAll("^\"+|\"+$", "");

                // A parse failure here falls outside the inner try, so it reaches the
                // JSONException handler below, which ends reading and returns null.
                JSONObject jsonResponceobj = new JSONObject(output3);

                try {
                    // getJSONObject throws instead of returning null when the key is missing; that
                    // lands in the catch below, which calls showNoResponse while reading continues
                    // with the next line.
                    JSONObject finalJsonRest = jsonResponceobj.getJSONObject("GetHotelRoomResult");
                    if (finalJsonRest != null) {
                        // getString gives the status as text, so both a numeric 1 and the string
                        // "1" match.
                        if (finalJsonRest.getString("ResponseStatus").equalsIgnoreCase("1")) {
                            // On a success status, the UI thread starts a new thread to build the
                            // room list, while this request thread goes on reading lines.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread t1 = new Thread(new Runnable() {
                                            public void run() {
                                                try {
                                                    // The shimmer is hidden before parsing begins, so
                                                    // the search layout shows again even if parsing then
                                                    // fails.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            shimmer_view_container.stopShimmerAnimation();
                                                            shimmer_view_container.setVisibility(View.GONE);
                                                            rl_hotel_search.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                    // If HotelRoomsDetails is missing, the catch below
                                                    // only logs it, and no adapter is attached.
                                                    JSONArray HotelRoomsBeansObject = finalJsonRest.getJSONArray("HotelRoomsDetails");
                                                    // Getting result  JSON
                                                    if (HotelRoomsBeansObject != null) {

                                                        for (int j = 0; j < HotelRoomsBeansObject.length(); j++) {
                                                            JSONObject childJSONObject = HotelRoomsBeansObject.getJSONObject(j);
                                                            // A room with a field missing is left out; the others are still listed.
                                                            try {
                                                                HotelRoomsBean hotelRooms = new HotelRoomsBean();

                                                                hotelRooms.setName(hotelName);
                                                                hotelRooms.setPrice(hotelPrice);
                                                                // Every price field is read from the room's "Price"
                                                                // object; one missing key throws and skips the whole
                                                                // room through the per-room catch.
                                                                hotelRooms.setOfferedPrice(childJSONObject.getJSONObject("Price").getString("OfferedPrice"));
                                                                hotelRooms.setRoomPrice(childJSONObject.getJSONObject("Price").getString("RoomPrice"));
                                                                hotelRooms.setTax(childJSONObject.getJSONObject("Price").getString("Tax"));

                                                                hotelRooms.setExtraGuestCharge(childJSONObject.getJSONObject("Price").getString("ExtraGuestCharge"));
                                                                hotelRooms.setChildCharge(childJSONObject.getJSONObject("Price").getString("ChildCharge"));
                                                                hotelRooms.setOtherCharges(childJSONObject.getJSONObject("Price").getString("OtherCharges"));
                                                                hotelRooms.setDiscount(childJSONObject.getJSONObject("Price").getString("Discount"));
                                                                hotelRooms.setPublishedPrice(childJSONObject.getJSONObject("Price").getString("PublishedPrice"));
                                                                hotelRooms.setPublishedPriceRoundedOff(childJSONObject.getJSONObject("Price").getString("PublishedPriceRoundedOff"));
                                                                hotelRooms.setAgentCommission(childJSONObject.getJSONObject("Price").getString("AgentCommission"));
                                                                hotelRooms.setTax(childJSONObject.getJSONObject("Price").getString("Tax"));
                                                                hotelRooms.setTDS(childJSONObject.getJSONObject("Price").getString("TDS"));
                                                                hotelRooms.setAvailabilityType(childJSONObject.getString("AvailabilityType"));
                                                                hotelRooms.setRoomIndex(childJSONObject.getString("RoomIndex"));
                                                                hotelRooms.setRoomTypeCode(childJSONObject.getString("RoomTypeCode"));

                                                                hotelRooms.setRoomDescription(childJSONObject.getString("RoomDescription"));
                                                                hotelRooms.setRatePlanCode(childJSONObject.getString("RatePlanCode"));
                                                                hotelRooms.setRoomTypeName(childJSONObject.getString("RoomTypeName"));

                                                                // Only the first amenity is kept; optString(0) gives
                                                                // an empty string when the array is empty.
                                                                JSONArray Amenities = childJSONObject.getJSONArray("Amenities");
                                                                hotelRooms.setAmenities(Amenities.optString(0));

                                                                hotelRooms.setCancellationPolicy(childJSONObject.getString("CancellationPolicy"));
                                                                // Rooms are added on the worker thread, and the
                                                                // adapter is created only after the loop, so the
                                                                // list is complete before the RecyclerView reads it.
                                                                hotelRoomsBeans.add(hotelRooms);
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The adapter gets the same list object this
                                                            // activity fills, and the activity registers itself
                                                            // to receive taps.
                                                            hotelRoomsRecyclerAdapter = new HotelRoomsRecyclerAdapter(activity, hotelRoomsBeans);
                                                            hotelRoomsRecyclerAdapter.setListInteractionListener(HotelRoomsActivity.this);
                                                            recyclerViewHotelRooms.setAdapter(hotelRoomsRecyclerAdapter);
                                                            hotelRoomsRecyclerAdapter.notifyDataSetChanged();
                                                        }
                                                    });

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        t1.start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        } else {
                            // Any status other than 1 hides the shimmer and shows the server's
                            // Error.ErrorMessage; if that message is missing, no snackbar appears.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    shimmer_view_container.stopShimmerAnimation();
                                    shimmer_view_container.setVisibility(View.GONE);
                                    rl_hotel_search.setVisibility(View.VISIBLE);
                                }
                            });
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Snackbar snackbar = null;
                                    try {
                                        snackbar = Snackbar.make(findViewById(android.R.id.content), finalJsonRest.getJSONObject("Error").getString("ErrorMessage"), Snackbar.LENGTH_SHORT);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (snackbar != null) {
                                        snackbar.show();
                                    }
                                }
                            });

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showNoResponse();
                }
                // Separates the lines in the returned text; the line itself was added before
                // parsing.
                response.append('\r');
            }
            br.close();
            responses = response.toString();
            // Returns once the whole body has been read, which can be before the worker thread has
            // finished building the rooms.
            return responses;

        } catch (final SocketTimeoutException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    e.printStackTrace();

                }
            });
            showNoResponse();
            return null;
        } catch (MalformedURLException e) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, e);
            showNoResponse();
            return null;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            showNoResponse();
            return null;
        } catch (IOException e) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, e);
            showNoResponse();
            return null;
        } catch (JSONException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    e.printStackTrace();

                }
            });
            showNoResponse();
            return null;
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    e.printStackTrace();

                }
            });
            showNoResponse();
            return null;
        } finally {
            // Runs on every exit, including the return statements above, so the connection is
            // released whether the request succeeds or fails.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
