/*
 * Runs a hotel search and shows the results ten to a page, with a numbered pager. onCreate turns
 * the Intent extras into a JSON request body and reads the member id from shared preferences.
 * setBodyUI1 then starts an AsyncTask whose background thread posts that body through
 * executePostHotelSearch. The response is parsed into HotelSearchBean objects on a separate
 * thread, and every view change is posted back with runOnUiThread, so Btnfooter builds the page
 * buttons before CheckBtnBackGroud and loadList use them. The pager methods share increment,
 * noOfBtns, btns and hotelSearchBeans, and a tap on a hotel opens HotelRoomsActivity with that
 * result's details and the search parameters.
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
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Adapter.HotelSearchRecyclerAdapter;
import com.SolbeRa.Beans.HotelSearchBean;
import com.SolbeRa.Demo;
import com.SolbeRa.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelSearchActivity extends AppCompatActivity implements HotelSearchRecyclerAdapter.InteractionListener {

    private Context activity;
    /**
     * Created in setBodyUI1 before the search starts, so showNoResponse finds it set when it shows
     * its dialog.
     */
    Demo demo = null;
    LinearLayout btnLay;
    private Button next, prev;
    /**
     * One numbered page button per page, built by Btnfooter. CheckBtnBackGroud indexes into this
     * array, so it must exist before that method runs.
     */
    private Button[] btns;
    /**
     * TOTAL_LIST_ITEMS is the raw count of results in the response. NUM_ITEMS_PAGE_button is the
     * zero-based index of the last page, derived from that count when the response arrives.
     */
    public int TOTAL_LIST_ITEMS, NUM_ITEMS_PAGE_button;
    /**
     * Page size that Btnfooter, loadList and loadListAgain use to slice hotelSearchBeans into
     * pages.
     */
    public int NUM_ITEMS_PAGE = 10;
    RecyclerView recyclerViewHotelSearch;
    /**
     * Search parameters copied from the launching Intent. Each one stays null when its extra is
     * absent.
     */
    private String CheckInDate, NoOfNights, CountryCode, CityId, ResultCount, PreferredCurrency, GuestNationality,
            NoOfRooms, NoOfAdults, NoOfChild, TokenId, countryCode;
    /**
     * increment is the zero-based index of the page on screen, kept in step by CheckBtnBackGroud.
     * noOfBtns is the length of btns.
     */
    private int increment = 0, noOfBtns;
    /**
     * Every parsed result of the last successful search. It is replaced whole on the UI thread and
     * then sliced into pages.
     */
    private ArrayList<HotelSearchBean> hotelSearchBeans;
    /**
     * Device Wi-Fi address in dotted form, sent to the server as EndUserIp.
     */
    String LoginIp;
    private WifiManager wm;
    /**
     * Request body, built in onCreate and serialized in doInBackground.
     */
    JSONObject jsonObjectMain;
    Context context = this;
    /**
     * memberid comes from shared preferences and becomes a query parameter of the search URL.
     */
    private String memberid, msrno;
    SharedPreferences settings;
    /**
     * Replaced with a new adapter on every page load.
     */
    private HotelSearchRecyclerAdapter hotelSearchRecyclerAdapter;
    private JSONObject jObj = null;
    /**
     * rl_hotel_search holds the result list, ll_prev_next holds the pager and
     * shimmer_view_container is the loading placeholder. The search code switches between these
     * three views.
     */
    RelativeLayout rl_hotel_search;
    LinearLayout ll_prev_next;
    HorizontalScrollView horizontalScrollView;
    ShimmerFrameLayout shimmer_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search);

        activity = this;
        rl_hotel_search = findViewById(R.id.rl_hotel_search);
        ll_prev_next = findViewById(R.id.ll_prev_next);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        prev = findViewById(R.id.prev);
        next = findViewById(R.id.next);
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        btnLay = findViewById(R.id.btnLay);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar becomes the action bar, titled Hotels, with an up arrow that
        // onSupportNavigateUp handles.
        getSupportActionBar().setTitle("Hotels");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerViewHotelSearch = findViewById(R.id.recyclerViewHotelSearch);

        // From Android M on, the translucent status flag is cleared, content is laid out under the
        // status bar, and the bar is tinted orange.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.orange));
            }
        }

        // Formatter.formatIpAddress turns the integer address from the Wi-Fi connection info into
        // dotted notation. Because it comes from WifiManager, the address is the Wi-Fi one.
        wm = (WifiManager) context.getSystemService(WIFI_SERVICE);
        @SuppressWarnings("deprecation")
        String ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        LoginIp = ipAddress;

        // Every extra is read as a String. The numeric ones, such as NoOfRooms, are parsed later
        // when the body is built.
        Intent intent = getIntent();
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
            countryCode = intent.getStringExtra("countryCode");
        }

        // Starts empty, so the pager methods see an empty list until a search succeeds.
        hotelSearchBeans = new ArrayList<>();

        try {
            jsonObjectMain = new JSONObject();
            // Leading and trailing double quotes are stripped, so a value that arrives wrapped in
            // quotes is sent bare. This line dereferences CheckInDate, so that extra must be
            // present.
            jsonObjectMain.put("CheckInDate", CheckInDate.replaceAll("^\"+|\"+$", ""));
            jsonObjectMain.put("NoOfNights", NoOfNights);
            jsonObjectMain.put("CountryCode", CountryCode);
            jsonObjectMain.put("CityId", CityId);
            // In org.json, put with a null value removes the key. ResultCount and ReviewScore are
            // therefore absent from the serialized body, while ChildAge below uses JSONObject.NULL
            // to send an explicit null.
            jsonObjectMain.put("ResultCount", null);
            jsonObjectMain.put("PreferredCurrency", PreferredCurrency);
            jsonObjectMain.put("GuestNationality", GuestNationality);
            jsonObjectMain.put("NoOfRooms", NoOfRooms);
            jsonObjectMain.put("PreferredHotel", "");
            // The rating range is sent fixed at 0 to 5, with no preferred hotel and no nearby
            // search.
            jsonObjectMain.put("MaxRating", 5);
            jsonObjectMain.put("MinRating", 0);
            jsonObjectMain.put("ReviewScore", null);
            jsonObjectMain.put("IsNearBySearchAllowed", false);
            jsonObjectMain.put("EndUserIp", LoginIp);
            jsonObjectMain.put("TokenId", TokenId);

            JSONArray jsonArray = new JSONArray();
            // One guest object is created before the loop and its fields are set again on each
            // pass. Every array slot therefore refers to that same object, carrying the same
            // adults, children and ages.
            JSONObject jsonObjRoomGuest = new JSONObject();

            // One RoomGuests entry is added per room. NoOfRooms, NoOfAdults and NoOfChild must be
            // integer strings, because parseInt throws NumberFormatException, which the
            // JSONException handler below does not catch.
            for (int i = 0; i < Integer.parseInt(NoOfRooms); i++) {

                jsonObjRoomGuest.put("NoOfAdults", Integer.parseInt(NoOfAdults));
                jsonObjRoomGuest.put("NoOfChild", Integer.parseInt(NoOfChild));

                // Child ages are fixed by the child count. A count of 0 sends an explicit JSON
                // null, 1 sends [2] and 2 sends [2, 3]. Any other count leaves ChildAge unset.
                if (NoOfChild.equalsIgnoreCase("0")) {
                    jsonObjRoomGuest.put("ChildAge", JSONObject.NULL);
                } else if (NoOfChild.equalsIgnoreCase("1")) {
                    JSONArray jsonArrayChildAge = new JSONArray();
                    jsonArrayChildAge.put(2);
                    jsonObjRoomGuest.put("ChildAge", jsonArrayChildAge);

                } else if (NoOfChild.equalsIgnoreCase("2")) {
                    JSONArray jsonArrayChildAge = new JSONArray();
                    jsonArrayChildAge.put(2);
                    jsonArrayChildAge.put(3);
                    jsonObjRoomGuest.put("ChildAge", jsonArrayChildAge);
                }
                jsonArray.put(jsonObjRoomGuest);
            }

            // RoomGuests is added after the loop and holds NoOfRooms entries.
            jsonObjectMain.put("RoomGuests", jsonArray);
            Log.d("jsonarray", String.valueOf(jsonArray));

        } catch (JSONException e) {
            // Only JSONException is caught. If one is thrown, the body may be partly filled and
            // the search still runs with it.
            e.printStackTrace();
        }

        // The member id must be read before setBodyUI1, because the AsyncTask it starts builds its
        // URL from memberid. The value defaults to an empty string when nothing is stored.
        settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        memberid = settings.getString("Memberid", "").toString();
        setBodyUI1();
    }

    private void setBodyUI1() {
        // The anonymous subclass only delegates to Demo.showDialog. showNoResponse uses it to
        // report a failed search.
        demo = new Demo() {
            @Override
            public void showDialog(Context context) {
                super.showDialog(context);
            }
        };

        LinearLayoutManager layoutManagerHotelSearch = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewHotelSearch.setLayoutManager(layoutManagerHotelSearch);
        recyclerViewHotelSearch.setHasFixedSize(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // This policy permits every operation, disk and network included, on the calling
            // thread, which here is the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The search starts only after the list has its layout manager, since the result runnables
        // set adapters on that list.
        executeGetHotelSearch executeGetHotelSearch = new executeGetHotelSearch();
        executeGetHotelSearch.execute();

        // Moves one page forward. loadListAgain shows the slice, CheckBtnBackGroud highlights that
        // page's button and stores the index back into increment, and CheckEnable turns next off
        // on the last page.
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ++increment;
                if (increment != 0) {
                    // Any page after the first can go back, so prev is turned on.
                    prev.setEnabled(true);
                }
                loadListAgain(increment);
                CheckBtnBackGroud(increment);
                CheckEnable();

                // The pager strip scrolls by 140 pixels, the width Btnfooter gives each page
                // button.
                horizontalScrollView.scrollBy(horizontalScrollView.getScrollY() + 140, horizontalScrollView.getScrollX());
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Moves one page back. CheckEnable turns prev off once page index 0 is reached.
                --increment;
                loadListAgain(increment);
                CheckBtnBackGroud(increment);
                CheckEnable();

                // Scrolls the strip 140 pixels back, one button width.
                horizontalScrollView.scrollTo(horizontalScrollView.getScrollX() - 140, horizontalScrollView.getScrollY());
            }
        });
    }

    @Override
    public void onItemOnClick(int position, List<HotelSearchBean> hotelSearchBean) {

        // The hotel's own details and price breakdown come from the tapped bean. TokenId, the room
        // and guest counts and countryCode are this activity's search parameters, passed through
        // unchanged.
        Intent intent1 = new Intent(activity, HotelRoomsActivity.class);
        intent1.putExtra("hotelName", hotelSearchBean.get(position).getHotelName());
        intent1.putExtra("ResultIndex", hotelSearchBean.get(position).getResultIndex());
        intent1.putExtra("hotelCode", hotelSearchBean.get(position).getHotelCode());
        intent1.putExtra("OtherCharges", hotelSearchBean.get(position).getOtherCharges());
        intent1.putExtra("hotelImage", hotelSearchBean.get(position).getHotelPicture());
        intent1.putExtra("hotelPolicy", hotelSearchBean.get(position).getHotelPolicy());
        intent1.putExtra("hotelAddress", hotelSearchBean.get(position).getHotelAddress());
        intent1.putExtra("hotelDescription", hotelSearchBean.get(position).getHotelDescription());
        intent1.putExtra("checkIN", hotelSearchBean.get(position).getCheckInDate());
        intent1.putExtra("checkOut", hotelSearchBean.get(position).getCheckOutDate());
        intent1.putExtra("hotelPrice", hotelSearchBean.get(position).getRoomPrice());

        intent1.putExtra("CurrencyCode", hotelSearchBean.get(position).getCurrencyCode());
        // hotelPrice and RoomPrice carry the same value under two keys, as do OtherCharges and
        // priceOtherCharges below.
        intent1.putExtra("RoomPrice", hotelSearchBean.get(position).getRoomPrice());
        intent1.putExtra("priceTax", hotelSearchBean.get(position).getTax());

        intent1.putExtra("ExtraGuestCharge", hotelSearchBean.get(position).getExtraGuestCharge());
        intent1.putExtra("ChildCharge", hotelSearchBean.get(position).getChildCharge());

        intent1.putExtra("priceOtherCharges", hotelSearchBean.get(position).getOtherCharges());
        intent1.putExtra("Discount", hotelSearchBean.get(position).getDiscount());
        intent1.putExtra("PublishedPrice", hotelSearchBean.get(position).getPublishedPrice());
        intent1.putExtra("OfferedPrice", hotelSearchBean.get(position).getOfferedPrice());
        intent1.putExtra("AgentCommission", hotelSearchBean.get(position).getAgentCommission());
        intent1.putExtra("TDS", hotelSearchBean.get(position).getTDS());
        // TraceId was copied from the response's HotelSearchResult header, so it is the same for
        // every result of one search.
        intent1.putExtra("TraceId", hotelSearchBean.get(position).getTraceId());
        intent1.putExtra("TokenId", TokenId);
        intent1.putExtra("NoOfRooms", NoOfRooms);
        intent1.putExtra("NoOfAdults", NoOfAdults);
        intent1.putExtra("NoOfChild", NoOfChild);

        intent1.putExtra("countryCode", countryCode);
        intent1.putExtra("Rating", hotelSearchBean.get(position).getStarRating());
        startActivity(intent1);
    }

    /**
     * The only work of this AsyncTask is the blocking POST. The returned response text is not
     * used, because executePostHotelSearch makes every view change itself through runOnUiThread.
     */
    class executeGetHotelSearch extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The member id goes in the query string, while the search parameters go in the JSON
            // body.
            String URL = "https://api.example/App/HotelApi/Search.aspx?MemberId=" + memberid;
            executePostHotelSearch(URL, String.valueOf(jsonObjectMain));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /** The search failed: the loading placeholder goes and the user is told the server did not answer. */
    private void showNoResponse() {
        // Posted to the UI thread because callers run on the AsyncTask's background thread. The
        // list area is shown while the pager stays hidden.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shimmer_view_container.stopShimmerAnimation();
                shimmer_view_container.setVisibility(View.GONE);
                ll_prev_next.setVisibility(View.GONE);
                rl_hotel_search.setVisibility(View.VISIBLE);
                demo.showDialog(activity);
            }
        });
    }

    /**
     * Blocks the calling thread while it POSTs urlParameters as JSON to targetURL and reads the
     * reply line by line. On success it returns the reply lines, each followed by a carriage
     * return. Every failure path calls showNoResponse and returns null. Views are changed only
     * from runnables posted to the UI thread.
     */
    public String executePostHotelSearch(String targetURL, String urlParameters) {

        // The loading placeholder is shown, and the list and pager are hidden. The two
        // ResponseStatus branches, or showNoResponse on a failure, later restore the views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shimmer_view_container.setVisibility(View.VISIBLE);
                ll_prev_next.setVisibility(View.GONE);
                rl_hotel_search.setVisibility(View.GONE);
                shimmer_view_container.startShimmerAnimation();
            }
        });

        URL url;
        HttpURLConnection connection = null;
        try {
            //Create connection
            url = new URL(targetURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");

            connection.setRequestProperty("Content-Type", "application/json");
            // Content-Length is the byte count of the body in the platform default charset.
            connection.setRequestProperty("Content-Length", "" +
                    Integer.toString(urlParameters.getBytes().length));

            connection.setRequestProperty("Content-Language", "en-US");

            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // The connect and read timeouts are both 95 seconds. Going over either one ends in
            // SocketTimeoutException and showNoResponse.
            connection.setConnectTimeout(95000);
            connection.setReadTimeout(95000);

            //Send request
            DataOutputStream wr = new DataOutputStream(
                    connection.getOutputStream());
            // writeBytes sends one byte per char of the JSON text. Closing the stream completes
            // the request body before the response is read.
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();

            //Get Response
            InputStream is = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer response = new StringBuffer();
            Log.d("res", String.valueOf(response));

            try {
                // every response line is parsed as a complete JSON object
                while ((line = rd.readLine()) != null) {
                    // A line that is not valid JSON throws here and reaches the outer catch. That
                    // catch shows the failure and returns null, so any later lines are skipped.
                    final JSONObject jsonObject = new JSONObject(line);
                    response.append(line);
                    response.append('\r');
                    try {
                        // getJSONObject throws rather than returning null when HotelSearchResult
                        // is missing. That case, or a missing ResponseStatus, is caught below,
                        // which reports no response and goes on to the next line.
                        final JSONObject finalJsonRest = jsonObject.getJSONObject("HotelSearchResult");
                        if (finalJsonRest != null) {
                            // Only a ResponseStatus of "1" counts as success. Any other value
                            // takes the error branch, which shows the server's error message.
                            if (finalJsonRest.getString("ResponseStatus").equalsIgnoreCase("1")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // Parsing runs on a new thread started from the UI
                                            // thread, which keeps the list work off the main
                                            // thread. Each view change it makes is posted back.
                                            final Thread t = new Thread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    try {
                                                        // Posted runnables run on the UI thread in the order
                                                        // posted. First the views switch to the list, then
                                                        // Btnfooter creates the buttons, then
                                                        // CheckBtnBackGroud(0) highlights button 0, and only
                                                        // then is the parsed list installed.
                                                        // CheckBtnBackGroud indexes btns, so it depends on
                                                        // Btnfooter running first.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                shimmer_view_container.stopShimmerAnimation();
                                                                shimmer_view_container.setVisibility(View.GONE);
                                                                ll_prev_next.setVisibility(View.VISIBLE);
                                                                rl_hotel_search.setVisibility(View.VISIBLE);
                                                            }
                                                        });
                                                        JSONArray jsonArray = finalJsonRest.getJSONArray("HotelResults");
                                                        // The count includes results later left out for a
                                                        // missing field, so the pager is sized from the raw
                                                        // response.
                                                        TOTAL_LIST_ITEMS = jsonArray.length();
                                                        // The last page's index: 25 results give 2, 20 give 1
                                                        // and 9 give 0. CheckEnable compares increment
                                                        // against this value to disable next.
                                                        NUM_ITEMS_PAGE_button = Math.round((TOTAL_LIST_ITEMS - 1) / 10);
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Btnfooter appends its buttons to btnLay.
                                                                Btnfooter();
                                                            }
                                                        });
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                CheckBtnBackGroud(0);
                                                            }
                                                        });

                                                        // The results are gathered apart and handed over with
                                                        // loadList(0), so a page tapped meanwhile never reads
                                                        // a list still being filled.
                                                        final ArrayList<HotelSearchBean> parsed = new ArrayList<>();
                                                        if (jsonArray != null) {
                                                            // looping through all hotel results
                                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                                // A result with a field missing is left out; the
                                                                // others are still listed.
                                                                try {
                                                                JSONObject c = jsonArray.getJSONObject(i);
                                                                HotelSearchBean hotelSearchBean = new HotelSearchBean();

                                                                // The header fields of HotelSearchResult are copied
                                                                // onto every bean, so each result carries its
                                                                // search's dates, currency, room count and TraceId.
                                                                hotelSearchBean.setCityId(finalJsonRest.getString("CityId"));
                                                                hotelSearchBean.setCheckInDate(finalJsonRest.getString("CheckInDate"));
                                                                hotelSearchBean.setCheckOutDate(finalJsonRest.getString("CheckOutDate"));
                                                                hotelSearchBean.setPreferredCurrency(finalJsonRest.getString("PreferredCurrency"));
                                                                hotelSearchBean.setNoOfRooms(finalJsonRest.getString("NoOfRooms"));
                                                                hotelSearchBean.setTraceId(finalJsonRest.getString("TraceId"));

                                                                // getString throws JSONException for any missing
                                                                // key. The catch below then skips just this result.
                                                                hotelSearchBean.setHotelName(c.getString("HotelName"));
                                                                hotelSearchBean.setResultIndex(c.getString("ResultIndex"));
                                                                hotelSearchBean.setHotelCode(c.getString("HotelCode"));
                                                                hotelSearchBean.setHotelAddress(c.getString("HotelAddress"));
                                                                hotelSearchBean.setHotelDescription(c.getString("HotelDescription"));
                                                                hotelSearchBean.setHotelPicture(c.getString("HotelPicture"));
                                                                hotelSearchBean.setStarRating(c.getString("StarRating"));
                                                                hotelSearchBean.setHotelPolicy(c.getString("HotelPolicy"));
                                                                // Every Price field is read with getString, which
                                                                // also turns numbers into strings.
                                                                hotelSearchBean.setCurrencyCode(c.getJSONObject("Price").getString("CurrencyCode"));
                                                                hotelSearchBean.setRoomPrice(c.getJSONObject("Price").getString("RoomPrice"));
                                                                hotelSearchBean.setTax(c.getJSONObject("Price").getString("Tax"));
                                                                hotelSearchBean.setExtraGuestCharge(c.getJSONObject("Price").getString("ExtraGuestCharge"));
                                                                hotelSearchBean.setChildCharge(c.getJSONObject("Price").getString("ChildCharge"));
                                                                hotelSearchBean.setOtherCharges(c.getJSONObject("Price").getString("OtherCharges"));
                                                                hotelSearchBean.setDiscount(c.getJSONObject("Price").getString("Discount"));
                                                                hotelSearchBean.setPublishedPrice(c.getJSONObject("Price").getString("PublishedPrice"));
                                                                hotelSearchBean.setPublishedPriceRoundedOff(c.getJSONObject("Price").getString("PublishedPriceRoundedOff"));
                                                                hotelSearchBean.setOfferedPrice(c.getJSONObject("Price").getString("OfferedPrice"));
                                                                hotelSearchBean.setOfferedPriceRoundedOff(c.getJSONObject("Price").getString("OfferedPriceRoundedOff"));
                                                                hotelSearchBean.setAgentCommission(c.getJSONObject("Price").getString("AgentCommission"));
                                                                hotelSearchBean.setAgentMarkUp(c.getJSONObject("Price").getString("AgentMarkUp"));
                                                                hotelSearchBean.setServiceTax(c.getJSONObject("Price").getString("ServiceTax"));
                                                                hotelSearchBean.setTDS(c.getJSONObject("Price").getString("TDS"));

                                                                parsed.add(hotelSearchBean);
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                        // hotelSearchBeans is assigned and page 0 is loaded
                                                        // in one UI runnable. The pager methods also run on
                                                        // the UI thread, so they see either the old list or
                                                        // the complete new one.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hotelSearchBeans = parsed;
                                                                loadList(0);
                                                            }
                                                        });
                                                    } catch (final JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            t.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The shimmer stops and the list area is shown with the
                                        // pager hidden, since there are no pages.
                                        shimmer_view_container.stopShimmerAnimation();
                                        shimmer_view_container.setVisibility(View.GONE);
                                        ll_prev_next.setVisibility(View.GONE);
                                        rl_hotel_search.setVisibility(View.VISIBLE);
                                    }
                                });
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Snackbar snackbar = null;
                                        try {
                                            // If the Error object or its ErrorMessage is missing,
                                            // make is never called and no snackbar appears.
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
                }
                // Reached after the last line. The joined text becomes the return value, which the
                // AsyncTask ignores.
                rd.close();
                return response.toString();

            } catch (final JSONException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                    }
                });
                showNoResponse();
                return null;
            }
        } catch (final SocketTimeoutException e) {
            // Each failure type ends the same way: the failure is logged, and showNoResponse
            // restores the views and shows the dialog. The finally block still disconnects.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    e.printStackTrace();
                }
            });
            showNoResponse();
            return null;
        } catch (final MalformedURLException e) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, e);
            showNoResponse();
            return null;
        } catch (final UnknownHostException e) {
            e.printStackTrace();
            showNoResponse();
            return null;
        } catch (final IOException e) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, e);
            showNoResponse();
            return null;
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    e.printStackTrace();
                }
            });
            showNoResponse();
            return null;
        } finally {

            // The connection is released on every path, including the early returns from the catch
            // blocks.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sets prev and next from increment, but only at the two ends. On the last page next is off,
     * and prev is on unless that page is also page 0. For example, 7 results make
     * NUM_ITEMS_PAGE_button 0, so both buttons go off. On page 0 of several pages, prev is off and
     * next is on. A middle page leaves both buttons as the caller set them.
     */
    private void CheckEnable() {
        if (increment == NUM_ITEMS_PAGE_button) {
            next.setEnabled(false);
            prev.setEnabled(increment != 0);
        } else if (increment == 0) {
            prev.setEnabled(false);
            next.setEnabled(true);
        }
    }

    /**
     * Builds one numbered button per page into btnLay, rounding up. With 25 results, 25 % 10 = 5,
     * so val becomes 1 and noOfBtns is 2 + 1 = 3, while 20 results give exactly 2. Button 1 starts
     * highlighted with white text to match page 0. Each call appends new buttons to btnLay and
     * replaces btns with a new array.
     */
    private void Btnfooter() {
        int val = TOTAL_LIST_ITEMS % NUM_ITEMS_PAGE;
        val = val == 0 ? 0 : 1;
        noOfBtns = TOTAL_LIST_ITEMS / NUM_ITEMS_PAGE + val;

        btns = new Button[noOfBtns];
        for (int i = 0; i < noOfBtns; i++) {
            btns[i] = new Button(this);
            if (i == 0) {
                btns[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.view_card_bg));
                btns[i].setText("" + (i + 1));
                btns[i].setTextColor(getResources().getColor(android.R.color.white));
            } else {
                btns[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
                btns[i].setText("" + (i + 1));
            }
            // Each button is 140 by 140 pixels, which is the step the next and prev handlers
            // scroll the strip by.
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(140, 140);
            //Add button to LinearLayout
            btnLay.addView(btns[i], buttonLayoutParams);
            // j is a final copy of i, so each listener keeps its own page index.
            final int j = i;
            btns[j].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Tapping the first page turns prev off; tapping any other page turns it on.
                    if (j == 0) {
                        prev.setEnabled(false);
                        next.setEnabled(true);
                    } else {
                        prev.setEnabled(true);
                    }

                    // next is turned on here. The CheckBtnBackGroud call below runs CheckEnable,
                    // which turns next off again when j equals NUM_ITEMS_PAGE_button, the last
                    // page.
                    if (j == noOfBtns) {
                        next.setEnabled(false);
                    } else {
                        next.setEnabled(true);
                    }
                    loadList(j);
                    CheckBtnBackGroud(j);
                }
            });
        }
    }

    /**
     * Makes index the current page. It stores index in increment, updates prev and next through
     * CheckEnable, then gives button index the card background with white text and every other
     * button a transparent background with black text. index must be below noOfBtns, or
     * btns[index] throws.
     */
    private void CheckBtnBackGroud(int index) {
        increment = index;
        CheckEnable();
        for (int i = 0; i < noOfBtns; i++) {
            if (i == index) {
                btns[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.view_card_bg));
                btns[i].setTextColor(getResources().getColor(android.R.color.white));
            } else {
                btns[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
                btns[i].setTextColor(getResources().getColor(android.R.color.black));
            }
        }
    }

    /**
     * Shows page index by copying items index*10 through index*10+9 of hotelSearchBeans, stopping
     * at the end of the list. For example, page 2 of 25 results copies items 20 to 24. A new
     * adapter is built and registers this activity as its click listener, so onItemOnClick
     * receives taps.
     */
    private void loadListAgain(int index) {
        ArrayList<HotelSearchBean> sort = new ArrayList<>();
        for (int i = index * NUM_ITEMS_PAGE; i < (index * NUM_ITEMS_PAGE) + NUM_ITEMS_PAGE; i++) {
            if (i < hotelSearchBeans.size()) {
                sort.add(hotelSearchBeans.get(i));
            }
        }

        hotelSearchRecyclerAdapter = new HotelSearchRecyclerAdapter(activity, sort);
        hotelSearchRecyclerAdapter.setListInteractionListener(this);
        recyclerViewHotelSearch.setAdapter(hotelSearchRecyclerAdapter);
        hotelSearchRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the same slicing as loadListAgain and serves the page buttons and the first load. Page
     * 0 copies items 0 to 9, and an empty list yields an empty page.
     */
    private void loadList(int number) {
        ArrayList<HotelSearchBean> sort = new ArrayList<>();
        int start = number * NUM_ITEMS_PAGE;
        for (int i = start; i < (start) + NUM_ITEMS_PAGE; i++) {
            if (i < hotelSearchBeans.size()) {
                sort.add(hotelSearchBeans.get(i));
            }
        }

        hotelSearchRecyclerAdapter = new HotelSearchRecyclerAdapter(activity, sort);
        hotelSearchRecyclerAdapter.setListInteractionListener(this);
        recyclerViewHotelSearch.setAdapter(hotelSearchRecyclerAdapter);
        hotelSearchRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like back, with the same slide-out animation.
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the left-to-right slide animation replaces
        // the default transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
