/*
 * Shows flight search results: builds a JSON search request from the launching intent's passenger,
 * route and date extras, posts it from an AsyncTask, and turns the reply into bean lists shown in
 * a RecyclerView. executePostFlightSearch reads the reply line by line. On a successful status it
 * starts a separate thread that fills searchfightbeans and, for journeys other than type "1",
 * returnsearchfightbeans, then attaches a SearchFlightAdapter on the UI thread. The lists, TraceId
 * and Origin are fields shared by the network thread, the parsing thread and the click handler.
 * Tapping a row opens BookingDetails with the chosen entry's identifiers, so clicks can only
 * follow a completed parse.
 */
package com.SolbeRa.Activity;

import android.app.ProgressDialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Adapter.SearchFlightAdapter;
import com.SolbeRa.Beans.Returnsearchfightbeans;
import com.SolbeRa.Beans.Searchfightbeans;
import com.SolbeRa.Demo;
import com.SolbeRa.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with SearchFlightAdapter as its InteractionListener, so row taps arrive in
 * onItemOnClick. Most fields carry search parameters from the launching intent into the request
 * body and later into the booking intent.
 */
public class SearchFlightActivity extends AppCompatActivity implements SearchFlightAdapter.InteractionListener {
    /**
     * The first view is the results list found in onCreate; it gets its adapter only after the
     * response has been parsed.
     */
    RecyclerView FightsearchgrecyclerView, FightsearchgrecyclerViewround;
    /**
     * Set to this activity in onCreate before the search starts, because the parsing thread passes
     * it to the adapter and the error handlers pass it to demo.showDialog.
     */
    private Context activity;
    LinearLayout linearLayout;
    /**
     * Counts, journey type and stop filters are copied verbatim from intent extras into the
     * request and, partly, into the booking intent. TraceId starts as the extra but is replaced by
     * the value in a successful search response, and that replaced value is the one sent to
     * BookingDetails.
     */
    String PassengerType, AdultCount, ChildCount, InfantCount,
            JourneyType, DirectFlight, OneStopFlight, TraceId;
    /**
     * Route, cabin and date values fill the single request segment; Origin is overwritten with the
     * response's Origin on success. memberid comes from shared preferences and is appended to the
     * search URL as a query parameter.
     */
    private String Origin, Destination, FlightCabinClass, PreferredDepartureTime, PreferredArrivalTime, memberid;

    /**
     * Return-leg results, filled only when JourneyType is not "1"; created empty in onCreate and
     * appended to from the parsing thread.
     */
    private ArrayList<Returnsearchfightbeans> returnsearchfightbeans;
    /**
     * Outbound results, appended from Results[0] for every journey type before the adapter is
     * built.
     */
    private ArrayList<Searchfightbeans> searchfightbeans;
    private SearchFlightAdapter searchFlightAdapter;
    SharedPreferences settings;
    String tokenid,PassengerCount,ResultIndex,Accumate_txt;
    private String msrno, onewayservice_name, todate, resOperators;
    /**
     * Value sent as EndUserIp; onCreate first fills it from the wifi connection and then, when an
     * intent is present, replaces it with the EndUserIp extra.
     */
    String LoginIp;
    private WifiManager wm;
    /**
     * Dialog helper created in setBodyUI1; the network code shows it after a socket timeout or a
     * JSON parse failure, so it must exist before the request runs.
     */
    Demo demo = null;
    Toolbar toolbar;
    Context context = this;
    Button bookingbutton;
    /**
     * Search request body assembled in onCreate and serialized to text in doInBackground.
     */
    JSONObject jsonObjectMain;
    JsonObject jsonObject;
    private JSONObject jObj = null;
    TextView Pubpricetext,Islccttext,Arrivaltext,Departuretext,Durationtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchflightactivity);
        linearLayout = findViewById(R.id.linearclick);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The support action bar exists here because setSupportActionBar was just called with the
        // layout's toolbar; enabling home-as-up routes the toolbar arrow to onSupportNavigateUp.
        getSupportActionBar().setTitle("Flight Ticket Details");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FightsearchgrecyclerView = findViewById(R.id.getsearchflight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            // The translucent status flag is cleared because setStatusBarColor has no effect while
            // it is set; the layout flags let content extend under the status bar with stable
            // insets.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setAttributes(attrs);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }
        }

        wm = (WifiManager) context.getSystemService(WIFI_SERVICE);
        // formatIpAddress turns the integer address reported by WifiInfo into dotted text.
        LoginIp = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        Intent i = getIntent();
        // When an intent is present each field below takes its extra, and getStringExtra yields
        // null for a missing key; this also replaces the wifi address in LoginIp, even with null
        // when EndUserIp is absent.
        if (i != null) {
            AdultCount = i.getStringExtra("AdultCount");
            ChildCount = i.getStringExtra("ChildCount");
            InfantCount = i.getStringExtra("InfantCount");
            JourneyType = i.getStringExtra("JourneyType");
            DirectFlight = i.getStringExtra("DirectFlight");
            OneStopFlight = i.getStringExtra("OneStopFlight");
            tokenid = i.getStringExtra("TokenId");
            LoginIp = i.getStringExtra("EndUserIp");
            TraceId = i.getStringExtra("TraceId");
            Origin = i.getStringExtra("Origin");
            Destination = i.getStringExtra("Destination");
            FlightCabinClass = i.getStringExtra("FlightCabinClass");
            PreferredDepartureTime = i.getStringExtra("PreferredDepartureTime");
            PreferredArrivalTime = i.getStringExtra("PreferredArrivalTime");
        }

        // Assigned before the request starts, since the parsing thread and the error handlers read
        // it later.
        activity = this;

        // Both lists must exist before setBodyUI1 launches the request, because the parsing thread
        // appends to them without creating them.
        searchfightbeans = new ArrayList<>();
        returnsearchfightbeans = new ArrayList<>();


        // JSONObject.put with a null value removes the key, so any extra that was missing from the
        // intent is simply absent from the request rather than sent as null.
        try {
            jsonObjectMain = new JSONObject();
            jsonObjectMain.put("EndUserIp", LoginIp);
            jsonObjectMain.put("TokenId", tokenid);
            jsonObjectMain.put("AdultCount", AdultCount);
            jsonObjectMain.put("ChildCount", ChildCount);
            jsonObjectMain.put("InfantCount", InfantCount);
            jsonObjectMain.put("JourneyType", JourneyType);
            jsonObjectMain.put("DirectFlight", DirectFlight);
            jsonObjectMain.put("OneStopFlight", OneStopFlight);
            jsonObjectMain.put("TraceId", TraceId);
            // Segments always holds exactly one segment here, so the request describes a single
            // origin and destination pair whatever JourneyType says.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObjectss = new JSONObject();
            jsonObjectss.put("Origin", Origin);
            jsonObjectss.put("Destination", Destination);
            jsonObjectss.put("FlightCabinClass", FlightCabinClass);
            // The date extras are expected without a time part and midnight is appended; a null
            // extra turns into the text nullT00:00:00 through string concatenation, since
            // concatenation happens before put.
            jsonObjectss.put("PreferredDepartureTime", PreferredDepartureTime + "T00:00:00");
            jsonObjectss.put("PreferredArrivalTime", PreferredArrivalTime + "T00:00:00");
            jsonArray.put(jsonObjectss);
            jsonObjectMain.put("Segments", jsonArray);
            Log.d("jsonarray", String.valueOf(jsonArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A missing Memberid yields the empty default, which leaves the URL's memberid parameter
        // empty.
        settings = getSharedPreferences(getString(R.string.sharedlogin), Context.MODE_PRIVATE);
        memberid = settings.getString("Memberid", "").toString();
        // Gson object holding the member id; the search request itself passes memberid through the
        // URL instead.
        jsonObject = new JsonObject();
        jsonObject.addProperty("Memberid", memberid);
        // Called last so every field the request and the parser rely on has already been set.
        setBodyUI1();
    }
    /**
     * Prepares the error dialog and the list layout, then starts the search task; it runs once per
     * onCreate, so each new activity instance performs one search.
     */
    private void setBodyUI1()
    {
        // The anonymous subclass only forwards showDialog to Demo, so the dialog behaves exactly
        // as Demo defines it.
        demo = new Demo() {
            @Override
            public void showDialog(Context activity) {
                super.showDialog(activity);
            }
        };

        // Vertical, non-reversed layout: results appear top to bottom in the order the parser
        // appended them.
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        FightsearchgrecyclerView.setLayoutManager(llm);
        // Tells RecyclerView that adapter content changes do not change its own size, letting it
        // skip a full relayout on updates.
        FightsearchgrecyclerView.setHasFixedSize(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // Replaces the main thread's StrictMode policy with one that permits every operation,
            // including disk and network access, for the rest of that thread's life.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // AsyncTask.execute must be called from the UI thread, which onCreate's call chain
        // guarantees here.
        new executeGetFlightSearch().execute();
    }

    /**
     * Converts a timestamp shaped like yyyy-MM-ddTHH:mm:ss into day, abbreviated month name,
     * four-digit year and time, using the default locale for the month name. Text that does not
     * match the input pattern makes parse throw ParseException, which is logged, and the method
     * returns the empty string.
     */
    public String changeDateFormatFromAnother(String oldDate) {
        DateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat output = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        String resultDate = "";
        try {
            resultDate = output.format(input.parse(oldDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultDate;
    }

    /**
     * Runs on the AsyncTask's background thread: posts the JSON body, reads the reply, and for a
     * successful search hands parsing to a new thread. Returns the reply text with each line
     * followed by a carriage return, or null after any failure; UI feedback is posted with
     * runOnUiThread because this method never runs on the main thread.
     */
    public String executePostFlightSearch(String targetURL, String requestBody) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(targetURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            // Content-Length is computed from getBytes with the platform default charset.
            connection.setRequestProperty("Content-Length", "" + Integer.toString(requestBody.getBytes().length));
            connection.setRequestProperty("Content-Language", "en-US");
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // 65000 ms gives 65 seconds for connecting and again for each read; expiry throws
            // SocketTimeoutException, handled below with the error dialog.
            connection.setConnectTimeout(65000);
            connection.setReadTimeout(65000);
            // The body is written, flushed and closed before getInputStream is called, since
            // reading the response is what completes the request.
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            wr.writeBytes(requestBody);
            wr.flush();
            wr.close();
            // HttpURLConnection throws an IOException here for error status codes, which lands in
            // the IOException handler and returns null without UI feedback.
            InputStream is = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            // Collects every line read, each followed by a carriage return, for the return value.
            StringBuffer response = new StringBuffer();
            Log.d("res", String.valueOf(response));
            // Each line must be a complete JSON object by itself: new JSONObject throws
            // JSONException for a partial line, which leaves the loop for the JSONException
            // handler and shows the error dialog.
            while ((line = rd.readLine()) != null) {
                response.append(line);
                final JSONObject responce = new JSONObject(line);
                String statusCode;
                // getString throws JSONException if StatusCode is absent, so every line must carry
                // it.
                statusCode = responce.getString("StatusCode");
                // The Result and Response objects are only read when StatusCode equals "400",
                // compared ignoring case; a line with any other value is just appended to the
                // buffer.
                if (statusCode.equalsIgnoreCase("400")) {
                    final JSONObject result = responce.getJSONObject("Result");
                    final JSONObject response_get = result.getJSONObject("Response");
                    final String status = response_get.getString("ResponseStatus");
                    // ResponseStatus "1" leads to parsing; any other value shows the No Result
                    // Found snackbar instead.
                    if (status.equalsIgnoreCase("1")) {
                        // These assignments happen on the network thread; the new TraceId is what
                        // onItemOnClick later passes to BookingDetails.
                        TraceId = response_get.getString("TraceId");
                        Origin = response_get.getString("Origin");
                        // The UI-thread hop immediately spawns a new thread, so parsing runs off
                        // the main thread. executePostFlightSearch does not wait for that thread,
                        // so the progress dialog can be dismissed before the list appears.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    new Thread(new Runnable() {
                                        public void run() {
                                            try {
                                                // getJSONArray throws JSONException when Results is
                                                // missing, which goes to the catch at the end of
                                                // this thread.
                                                JSONArray jsonArray = response_get.getJSONArray("Results");
                                                if (jsonArray != null) {
                                                // JourneyType comes from the intent and must be
                                                // present here. Type "1" reads only Results[0];
                                                // every other value also reads Results[1] for return
                                                // flights.
                                                if (JourneyType.equalsIgnoreCase("1")) {
                                                    // Results[0] is an array of result objects; each
                                                    // becomes one bean, appended in response order.
                                                    JSONArray firstArray = jsonArray.getJSONArray(0);
                                                    for (int ii = 0; ii < firstArray.length(); ii++) {
                                                        JSONObject obje = firstArray.getJSONObject(ii);
                                                        Searchfightbeans obj = new Searchfightbeans();
                                                        // Reading leg 0 here means an empty leg list throws
                                                        // JSONException before the leg loop, so the loop
                                                        // always sees at least one leg.
                                                        obj.setSourceName(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                .getJSONObject("Origin").getJSONObject("Airport").getString("AirportName"));

                                                        JSONArray JSONArray_Seg = new JSONArray();
                                                                // Segments[0] is the list of flight legs for this
                                                                // result, first leg first.
                                                                JSONArray flightArr = obje.getJSONArray("Segments").getJSONArray(0);
                                                                Log.d("flightArr", String.valueOf("" + flightArr));
                                                                StringBuilder sbOrigin = new StringBuilder();
                                                        StringBuilder sbDest = new StringBuilder();
                                                        String DepTime = null;
                                                        String ArrTime = null;
                                                        // The walk takes the departure time from the first
                                                        // leg and the arrival time from the last, and stacks
                                                        // each leg's airport codes with newlines. For legs X
                                                        // to Y and Y to Z: origin becomes "X\nY\n",
                                                        // destination "Y\nZ\n", DepTime comes from X and
                                                        // ArrTime from the Y to Z leg. With one leg both
                                                        // conditions hold on the same pass.
                                                        for (int jj = 0; jj < flightArr.length(); jj++) {
                                                            JSONObject object = flightArr.getJSONObject(jj);
                                                            if (jj == 0) {
                                                                DepTime = obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Origin").getString("DepTime");
                                                            }
                                                            if (jj == (flightArr.length() - 1)) {
                                                                ArrTime = object.getJSONObject("Destination").getString("ArrTime");
                                                            }
                                                            String origin = object.getJSONObject("Origin").getJSONObject("Airport").getString("AirportCode");
                                                            String destination = object.getJSONObject("Destination").getJSONObject("Airport").getString("AirportCode");
                                                            sbOrigin.append(origin + "\n");
                                                            sbDest.append(destination + "\n");

                                                        }
                                                        obj.setOrigin(sbOrigin.toString());
                                                        obj.setDestination(sbDest.toString());

                                                        // The times are shown in the display format, or as
                                                        // empty text when they do not match the expected
                                                        // input pattern.
                                                        obj.setDepTime(changeDateFormatFromAnother(DepTime));
                                                        obj.setArrTime(changeDateFormatFromAnother(ArrTime));
                                                        // A direct flight takes its total time from the
                                                        // leg's Duration; a multi-leg flight takes it from
                                                        // AccumulatedDuration, which the code treats as a
                                                        // running total.
                                                        if (flightArr.length() == 1) {
                                                            int totalMinutes = 0;
                                                            for (int jj = 0; jj < flightArr.length(); jj++) {
                                                                JSONObject object = flightArr.getJSONObject(jj);
                                                                // Duration must hold whole minutes that parseInt
                                                                // accepts. Because getString on the next line throws
                                                                // JSONException when the key is absent, a leg
                                                                // without Duration ends parsing instead of leaving
                                                                // the total at zero.
                                                                if (object.has("Duration"))
                                                                    totalMinutes = Integer.parseInt(object.getString("Duration"));
                                                                String duration = object.getString("Duration");
                                                            }

                                                            // Splits minutes into hours and remainder: 135 gives
                                                            // 135 % 60 = 15, (135 − 15) / 60 = 2 hours and 135 −
                                                            // 120 = 15 minutes.
                                                            int hours = (totalMinutes - (totalMinutes % 60)) / 60;
                                                            int minutes = totalMinutes - (hours * 60);

                                                            String duration = "";
                                                            // Formats the parts: 135 gives "2h, 15m", 120 gives
                                                            // "2h", 45 gives "45m" and 0 gives "0m".
                                                            if (hours > 0) {
                                                                if (minutes > 0)
                                                                    duration = hours + "h, " + minutes + "m";
                                                                else
                                                                    duration = hours + "h";
                                                            } else {
                                                                duration = minutes + "m";
                                                            }
                                                            obj.setDuration(duration);
                                                        } else {
                                                            int totalMinutes = 0;
                                                            for (int jj = 0; jj < flightArr.length(); jj++) {
                                                                JSONObject object = flightArr.getJSONObject(jj);
                                                                // Each leg that has AccumulatedDuration overwrites
                                                                // the total, so the last such leg decides it; if no
                                                                // leg has it the total stays 0 and shows as "0m".
                                                                // Every leg still needs Duration, read on the next
                                                                // line.
                                                                if (object.has("AccumulatedDuration"))
                                                                    totalMinutes = Integer.parseInt(object.getString("AccumulatedDuration"));
                                                                String duration = object.getString("Duration");
                                                            }

                                                            int hours = (totalMinutes - (totalMinutes % 60)) / 60;
                                                            int minutes = totalMinutes - (hours * 60);

                                                            String duration = "";
                                                            if (hours > 0) {
                                                                if (minutes > 0)
                                                                    duration = hours + "h, " + minutes + "m";
                                                                else
                                                                    duration = hours + "h";
                                                            } else {
                                                                duration = minutes + "m";
                                                            }
                                                            obj.setDuration(duration);
                                                        }
                                                        // Airline name, code, flight number and fare class
                                                        // all come from the first leg, so a connecting
                                                        // itinerary shows only its first carrier.
                                                        obj.setAirlineName(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                .getJSONObject("Airline").getString("AirlineName"));
                                                        obj.setAirlineCode(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                .getJSONObject("Airline").getString("AirlineCode"));
                                                        obj.setFlightNumber(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                .getJSONObject("Airline").getString("FlightNumber"));
                                                        obj.setFareClass(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                .getJSONObject("Airline").getString("FareClass"));
                                                        // Fares are kept as the text the server sends; the
                                                        // currency comes from the first FareBreakdown entry,
                                                        // which must exist.
                                                        obj.setPublishedFare(obje.getJSONObject("Fare").getString("PublishedFare"));
                                                        obj.setPrice(obje.getJSONObject("Fare").getString("BaseFare"));
                                                        obj.setCurrency(obje.getJSONArray("FareBreakdown").getJSONObject(0).getString("Currency"));
                                                        obj.setIslcc(obje.getString("IsLCC"));
                                                        obj.setGSTAllowed(obje.getString("GSTAllowed"));
                                                        obj.setIsGSTMandatory(obje.getString("IsGSTMandatory"));
                                                        obj.setResultIndex(obje.getString("ResultIndex"));
                                                        // The image key uses the result's top-level
                                                        // AirlineCode rather than the first leg's Airline
                                                        // object.
                                                        obj.setAirimges(obje.getString("AirlineCode"));
                                                        // Appended without clearing the list beforehand; one
                                                        // search runs per activity instance, so entries are
                                                        // not doubled.
                                                        searchfightbeans.add(obj);
                                                    }
                                                } else {
                                                            // Results[0] holds the outbound flights, Results[1] the return flights
                                                            JSONArray firstArray = jsonArray.getJSONArray(0);
                                                            // Same per-result walk as the one-way branch,
                                                            // filling the outbound list for a round trip.
                                                            for (int i = 0; i < firstArray.length(); i++) {
                                                                JSONObject obje = firstArray.getJSONObject(i);
                                                                Searchfightbeans obj = new Searchfightbeans();

                                                                obj.setSourceName(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Origin").getJSONObject("Airport").getString("AirportName"));

                                                                JSONArray JSONArray_Seg = new JSONArray();
                                                                JSONArray flightArr = obje.getJSONArray("Segments").getJSONArray(0);
                                                                Log.d("flightArr", String.valueOf("" + flightArr));
                                                                StringBuilder sbOrigin = new StringBuilder();
                                                                StringBuilder sbDest = new StringBuilder();
                                                                String DepTime = null;
                                                                String ArrTime = null;
                                                                // DepTime from the first leg, ArrTime from the last,
                                                                // airport codes stacked with newlines, as in the
                                                                // one-way branch.
                                                                for (int j = 0; j < flightArr.length(); j++) {
                                                                    JSONObject object = flightArr.getJSONObject(j);
                                                                    if (j == 0) {
                                                                        DepTime = obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                                .getJSONObject("Origin").getString("DepTime");

                                                                    }
                                                                    if (j == (flightArr.length() - 1)) {
                                                                        ArrTime = object.getJSONObject("Destination").getString("ArrTime");
                                                                    }
                                                                    String origin = object.getJSONObject("Origin").getJSONObject("Airport").getString("AirportCode");
                                                                    String destination = object.getJSONObject("Destination").getJSONObject("Airport").getString("AirportCode");
                                                                    sbOrigin.append(origin + "\n");
                                                                    sbDest.append(destination + "\n");


                                                                }
                                                                obj.setOrigin(sbOrigin.toString());
                                                                obj.setDestination(sbDest.toString());

                                                                obj.setDepTime(changeDateFormatFromAnother(DepTime));
                                                                obj.setArrTime(changeDateFormatFromAnother(ArrTime));
                                                                // One leg uses Duration; several legs use the last
                                                                // AccumulatedDuration found, with the same
                                                                // formatting rules as above.
                                                                if (flightArr.length() == 1) {
                                                                    int totalMinutes = 0;
                                                                    for (int j = 0; j < flightArr.length(); j++) {
                                                                        JSONObject object = flightArr.getJSONObject(j);

                                                                        if (object.has("Duration"))
                                                                        totalMinutes = Integer.parseInt(object.getString("Duration"));

                                                                        String duration = object.getString("Duration");
                                                                    }

                                                                    int hours = (totalMinutes - (totalMinutes % 60)) / 60;
                                                                    int minutes = totalMinutes - (hours * 60);

                                                                    String duration = "";
                                                                    if (hours > 0) {
                                                                        if (minutes > 0)
                                                                            duration = hours + "h, " + minutes + "m";
                                                                        else
                                                                            duration = hours + "h";
                                                                    } else {
                                                                        duration = minutes + "m";
                                                                    }
                                                                    obj.setDuration(duration);
                                                                } else {
                                                                    int totalMinutes = 0;
                                                                    for (int j = 0; j < flightArr.length(); j++) {
                                                                        JSONObject object = flightArr.getJSONObject(j);
                                                                        if (object.has("AccumulatedDuration"))

                                                                            totalMinutes = Integer.parseInt(object.getString("AccumulatedDuration"));
                                                                        String duration = object.getString("Duration");
                                                                    }

                                                                    int hours = (totalMinutes - (totalMinutes % 60)) / 60;
                                                                    int minutes = totalMinutes - (hours * 60);

                                                                    String duration = "";
                                                                    if (hours > 0) {
                                                                        if (minutes > 0)
                                                                            duration = hours + "h, " + minutes + "m";
                                                                        else
                                                                            duration = hours + "h";
                                                                    } else {
                                                                        duration = minutes + "m";
                                                                    }
                                                                    obj.setDuration(duration);
                                                                }
                                                                obj.setAirlineName(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Airline").getString("AirlineName"));
                                                                obj.setAirlineCode(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Airline").getString("AirlineCode"));
                                                                obj.setFlightNumber(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Airline").getString("FlightNumber"));
                                                                obj.setFareClass(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Airline").getString("FareClass"));
                                                                obj.setPublishedFare(obje.getJSONObject("Fare").getString("PublishedFare"));
                                                                obj.setPrice(obje.getJSONObject("Fare").getString("BaseFare"));
                                                                obj.setCurrency(obje.getJSONArray("FareBreakdown").getJSONObject(0).getString("Currency"));
                                                                obj.setIslcc(obje.getString("IsLCC"));
                                                                obj.setGSTAllowed(obje.getString("GSTAllowed"));
                                                                obj.setIsGSTMandatory(obje.getString("IsGSTMandatory"));
                                                                obj.setResultIndex(obje.getString("ResultIndex"));
                                                                obj.setAirimges(obje.getString("AirlineCode"));
                                                                // Outbound entries are already in the list when
                                                                // Results[1] is read, so a failure below leaves them
                                                                // collected but never displayed.
                                                                searchfightbeans.add(obj);
                                                            }
                                                            // For journeys other than type "1" the response must
                                                            // include a second Results entry; without it
                                                            // getJSONArray throws and the catch skips building
                                                            // the adapter, so the screen shows no results.
                                                            JSONArray secondArray = jsonArray.getJSONArray(1);

                                                            for (int ii = 0; ii < secondArray.length(); ii++) {
                                                                // Return flights go into Returnsearchfightbeans
                                                                // through the RT setters, using the same leg walk,
                                                                // duration rules and field sources as the outbound
                                                                // entries.
                                                                JSONObject obje = secondArray.getJSONObject(ii);
                                                                Returnsearchfightbeans obj = new Returnsearchfightbeans();

                                                                obj.setRTsourceName(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Origin").getJSONObject("Airport").getString("AirportName"));

                                                                JSONArray JSONArray_Seg = new JSONArray();
                                                                JSONArray flightArr = obje.getJSONArray("Segments").getJSONArray(0);
                                                                Log.d("flightArr", String.valueOf("" + flightArr));
                                                                StringBuilder sbOrigin = new StringBuilder();
                                                                StringBuilder sbDest = new StringBuilder();
                                                                String DepTime = null;
                                                                String ArrTime = null;
                                                                // The return itinerary's departure, arrival and
                                                                // stacked airport codes are built exactly as for
                                                                // outbound legs.
                                                                for (int jj = 0; jj < flightArr.length(); jj++) {
                                                                    JSONObject object = flightArr.getJSONObject(jj);
                                                                    if (jj == 0) {
                                                                        DepTime = obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                                .getJSONObject("Origin").getString("DepTime");

                                                                    }
                                                                    if (jj == (flightArr.length() - 1)) {
                                                                        ArrTime = object.getJSONObject("Destination").getString("ArrTime");
                                                                    }
                                                                    String origin = object.getJSONObject("Origin").getJSONObject("Airport").getString("AirportCode");
                                                                    String destination = object.getJSONObject("Destination").getJSONObject("Airport").getString("AirportCode");
                                                                    sbOrigin.append(origin + "\n");
                                                                    sbDest.append(destination + "\n");

                                                                }
                                                                obj.setRTOrigin(sbOrigin.toString());
                                                                obj.setRTDestination(sbDest.toString());

                                                                obj.setRTDepTime(changeDateFormatFromAnother(DepTime));
                                                                obj.setRTArrTime(changeDateFormatFromAnother(ArrTime));
                                                                // Return duration follows the same rule: direct legs
                                                                // use Duration, connections the last
                                                                // AccumulatedDuration found.
                                                                if (flightArr.length() == 1) {
                                                                    int totalMinutes = 0;
                                                                    for (int jj = 0; jj < flightArr.length(); jj++) {
                                                                        JSONObject object = flightArr.getJSONObject(jj);

                                                                        if (object.has("Duration"))
                                                                        totalMinutes = Integer.parseInt(object.getString("Duration"));

                                                                        String duration = object.getString("Duration");
                                                                    }

                                                                    int hours = (totalMinutes - (totalMinutes % 60)) / 60;
                                                                    int minutes = totalMinutes - (hours * 60);

                                                                    String duration = "";
                                                                    if (hours > 0) {
                                                                        if (minutes > 0)
                                                                            duration = hours + "h, " + minutes + "m";
                                                                        else
                                                                            duration = hours + "h";
                                                                    } else {
                                                                        duration = minutes + "m";
                                                                    }
                                                                    obj.setRTduration(duration);
                                                                } else {
                                                                    int totalMinutes = 0;
                                                                    for (int jj = 0; jj < flightArr.length(); jj++) {
                                                                        JSONObject object = flightArr.getJSONObject(jj);
                                                                        if (object.has("AccumulatedDuration"))

                                                                            totalMinutes = Integer.parseInt(object.getString("AccumulatedDuration"));
                                                                        String duration = object.getString("Duration");
                                                                    }

                                                                    int hours = (totalMinutes - (totalMinutes % 60)) / 60;
                                                                    int minutes = totalMinutes - (hours * 60);

                                                                    String duration = "";
                                                                    if (hours > 0) {
                                                                        if (minutes > 0)
                                                                            duration = hours + "h, " + minutes + "m";
                                                                        else
                                                                            duration = hours + "h";
                                                                    } else {
                                                                        duration = minutes + "m";
                                                                    }
                                                                    obj.setRTduration(duration);
                                                                }
                                                                // Return airline details also come from the first
                                                                // leg of the itinerary only.
                                                                obj.setRTairlineName(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Airline").getString("AirlineName"));
                                                                obj.setRTAirlineCode(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Airline").getString("AirlineCode"));
                                                                obj.setRTFlightNumber(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Airline").getString("FlightNumber"));
                                                                obj.setRTFareClass(obje.getJSONArray("Segments").getJSONArray(0).getJSONObject(0)
                                                                        .getJSONObject("Airline").getString("FareClass"));
                                                                obj.setRTPublishedFare(obje.getJSONObject("Fare").getString("PublishedFare"));
                                                                obj.setRTprice(obje.getJSONObject("Fare").getString("BaseFare"));
                                                                obj.setRTCurrency(obje.getJSONArray("FareBreakdown").getJSONObject(0).getString("Currency"));
                                                                obj.setRTislcc(obje.getString("IsLCC"));
                                                                obj.setRTGSTAllowed(obje.getString("GSTAllowed"));
                                                                obj.setRTIsGSTMandatory(obje.getString("IsGSTMandatory"));
                                                                obj.setRTResultIndex(obje.getString("ResultIndex"));
                                                                obj.setRTAirimges(obje.getString("AirlineCode"));
                                                                returnsearchfightbeans.add(obj);
                                                            }
                                                }
                                                            // Built only after the loops finish, so the adapter
                                                            // receives fully populated lists together with
                                                            // JourneyType. The listener registration routes row
                                                            // taps to onItemOnClick.
                                                            searchFlightAdapter = new SearchFlightAdapter(activity, searchfightbeans, returnsearchfightbeans, JourneyType);
                                                            searchFlightAdapter.setListInteractionListener(SearchFlightActivity.this);
                                                            // setAdapter is posted to the UI thread because
                                                            // RecyclerView may only be changed from the main
                                                            // thread, and this code runs on the parsing thread.
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    FightsearchgrecyclerView.setAdapter(searchFlightAdapter);
                                                                }
                                                            });
                                                }}
                                                        catch(JSONException e){
                                                            e.printStackTrace();
                                                        }
                                                    }
                                            }).start();
                                        }
                                        catch (final Exception e){
                                             e.printStackTrace();
                                        }
                                    }
                                });
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                } catch (final Exception e) {
                                }
                            }
                        });
                    }
                    else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Shown on the UI thread because Snackbar touches views; the
                                    // content root serves as the anchor view.
                                    Snackbar.make(findViewById(android.R.id.content), "No Result Found", Snackbar.LENGTH_SHORT).show();
                                } catch (final Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                            }
                }
                // Added after each line is processed, so the returned text separates lines with a
                // carriage return.
                response.append('\r');

            }
            // Reached only when every line has been read without an exception escaping the loop.
            rd.close();
            return response.toString();
        } catch (SocketTimeoutException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    demo.showDialog(activity);
                    e.printStackTrace();
                }
            });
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
        } catch (JSONException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    demo.showDialog(activity);
                    e.printStackTrace();
                }
            });
            return null;
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    e.printStackTrace();
                }
            });
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * Runs the search request off the main thread behind a blocking progress dialog; it takes and
     * returns nothing because results reach the screen through the parsing thread.
     */
    class executeGetFlightSearch extends AsyncTask<Void, Void, Void> {
        /**
         * Created together with the task, bound to this activity's window, before onPreExecute
         * shows it.
         */
        final ProgressDialog pd = new ProgressDialog(SearchFlightActivity.this);

        @Override
        protected void onPreExecute() {
            pd.setMessage("Wait loading....");
            pd.show();
            // Not cancelable, so the back key cannot dismiss it; only onPostExecute closes it.
            pd.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Posts the serialized request to the search endpoint with memberid appended as given.
            // The returned text is discarded; the list is filled through the adapter set during
            // parsing.
            executePostFlightSearch("https://flights.example/App/FlightApi/FlightSearch.aspx?memberid=" + memberid, String.valueOf(jsonObjectMain));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs once executePostFlightSearch returns, which can be before the parsing thread
            // has attached the adapter.
            pd.cancel();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Delegates to onBackPressed so the toolbar arrow and the back key finish the activity the
     * same way; returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super.onBackPressed, which finishes the activity, so the slide animations
        // replace the default exit transition.
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Builds the booking intent from the search parameters and the tapped entry. The entry is
     * taken from the outbound list, so position must be a valid index of list.
     */
    @Override
    public void onItemOnClick(int position, List<Searchfightbeans> list, List<Returnsearchfightbeans> returnlist) {
        Intent i = new Intent(this, BookingDetails.class);
        i.putExtra("TokenId", tokenid);
        // This is the TraceId from the search response when parsing succeeded, since the network
        // thread replaced the intent value.
        i.putExtra("TraceId", TraceId);
        i.putExtra("AdultCount", AdultCount);
        i.putExtra("ChildCount", ChildCount);
        i.putExtra("InfantCount", InfantCount);
        // InfantCounts is always sent as "0", separately from the InfantCount extra taken from the
        // intent.
        i.putExtra("InfantCounts", "0");
        // Result index, low-cost flag and GST flags are the text values stored on the bean during
        // parsing.
        i.putExtra("ResultIndex", list.get(position).getResultIndex());
        i.putExtra("isLCC", list.get(position).getIslcc());
        i.putExtra("GSTAllowed", list.get(position).getGSTAllowed());
        i.putExtra("IsGSTMandatory", list.get(position).getIsGSTMandatory());
        startActivity(i);
    }
}
