/*
 * Collects guest details for one chosen hotel room offer and submits the booking as JSON. Creating
 * the screen reads the room, price and search identifiers from the launching Intent into string
 * fields. It then inflates one form per adult and one per child (per-room counts times NoOfRooms)
 * into layoutList, keeping each form's widgets in parallel arrays indexed by guest position. The
 * bottom navigation either opens dialogs that show hotel details, policy or charges from those
 * fields, or runs validationCheckaddbooking. When that check passes it builds the request and
 * starts executeHotelBlockTicket, whose background call in executePostHotelBlock parses the reply
 * and posts a success dialog or error snackbar back to the UI thread.
 */
package com.SolbeRa.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.SolbeRa.Demo;
import com.SolbeRa.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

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
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity hosting the booking form; the click listener it implements has an empty onClick, so
 * every interaction goes through the navigation listener and dialog buttons set up below.
 */
public class HotelBookingDetails extends AppCompatActivity implements View.OnClickListener {

    /**
     * Values copied from the launching Intent in setBodyUI1, all kept as strings. The counts
     * (AdultCount, ChildCount, NoOfRooms) and Rating are parsed to numbers later, so they must
     * hold numeric text. The price fields are passed through unchanged into the request and the
     * charges dialog.
     */
    String checkIN, checkOut, countryCode, hotelCode, hotelName, AdultCount, ChildCount, hotelImage, hotelPolicy, hotelAddress, hotelDescription, hotelPrice, Rating, CurrencyCode, RoomPrice, priceTax, ExtraGuestCharge, ChildCharge, OtherCharges, Discount, PublishedPrice, PublishedPriceRoundedOff, OfferedPrice, AgentCommission, ResultIndex, TraceId, RoomIndex, RoomTypeCode, RoomTypeName, CancellationPolicy, NoOfRooms, RatePlanCode, TokenId, priceOtherCharges, TDS;
    Spinner Firstnamespinner, Citybookedpinner, Genderspinner, Countrybookedspinner;
    String EndUserIp;
    String tokenid, msrno, memberid, Cityname, Countrycode, Citycode, Countryname;
    List<String> cityname;
    LinearLayout baggagelinear, dyammicmealstypelinear;
    ArrayList<String> citynamebk;
    List<String> counryshortnameId;
    ArrayList<String> countrynamebk;
    LinearLayout linearLayoutgstdetails, layoutList;
    SharedPreferences settings;
    JSONObject jsonObjectAddbook;
    JsonObject jsonObjectfarerule;
    /**
     * Number of adult and child forms actually inflated; the validation and request-building loops
     * use these as their bounds, not the raw Intent counts.
     */
    int numberofAdultsTolayout, numberofchildTOlayout;
    /**
     * Parallel arrays: index i in every array refers to widgets inside the same inflated guest
     * form, so all arrays of one kind must be sized and filled together.
     */
    TextView[] txt_adult_count, txt_child_count;
    EditText[] et_hotel_adult_first_name, et_adult_middle_name_hotel, et_adult_last_name_hotel, et_mobile_hotel, et_email_hotel, et_child_first_name, et_child_last_name_hotel, et_child_age_hotel;
    Spinner[] spinner_adult_title_hotel, spinner_child_title;
    private WifiManager wm;
    String PassportNo = null, PassportIssueDate = null, PassportExpDate = null;
    /**
     * Both context and ctx point at this activity instance and are used interchangeably for
     * toasts, system services and Picasso.
     */
    Context context = this;
    /**
     * Assigned an anonymous subclass in setBodyUI1; doInBackground calls its showDialog when the
     * booking call returns null.
     */
    Demo demo = null;
    /**
     * Set to this activity in onCreate; the progress dialog, success dialog and toasts are built
     * with it.
     */
    private Context activity;
    Context ctx = this;
    /**
     * Starts at "0". When parsed above zero it adds extra child forms at startup and makes
     * validationCheckaddbooking only show toasts without building or sending the booking.
     */
    String ExtraCount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Call order matters: the layout must be set before setBodyUI1 looks up layoutList and
        // inflates guest forms into it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__hotel_booking_details);
        activity = HotelBookingDetails.this;


        countrynamebk = new ArrayList<>();
        counryshortnameId = new ArrayList<>();
        citynamebk = new ArrayList<>();
        cityname = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Book Here");

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Login data saved elsewhere in the app; missing keys default to empty strings, so
        // memberid can be "" and still end up in the booking URL.
        settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        memberid = settings.getString("Memberid", "").toString();
        msrno = settings.getString("Msrno", "").toString();


        // Reads the Intent, inflates the guest forms and fills the widget arrays; it must finish
        // before any navigation item is tapped, since validation indexes those arrays.
        setBodyUI1();

        //seta status bar color orange...
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // Clearing the translucent flag and setting layout flags lets the solid orange status
            // bar colour below show instead of a translucent overlay.
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.orange));
        }

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                // Each tab runs an action instead of switching screens; returning true marks the
                // tapped item as selected.
                switch (item.getItemId()) {
                    case R.id.action_hotel_book:
                        validationCheckaddbooking();
                        break;
                    case R.id.action_hotel_details:
                        hotelDetails();
                        break;
                    case R.id.action_hotel_policy:
                        hotelPolicy();
                        break;
                    case R.id.action_hotel_price_tax:
                        hotelPriceCharges();
                        break;
                }

                return true;
            }

        });

    }


    /**
     * Prepares everything the form needs: relaxes the main-thread StrictMode policy, records the
     * device's Wi-Fi IP as EndUserIp, and copies every Intent extra into fields. It then inflates
     * the adult forms, then the child forms, and the extra forms only when ExtraCount is above
     * zero, all appended to layoutList in that order.
     */
    @SuppressLint("WrongConstant")
    private void setBodyUI1() {


        layoutList = findViewById(R.id.layout_list);

        demo = new Demo() {
            public void showDialog(Context activity) {
                super.showDialog(activity);
            }
        };

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll lifts StrictMode's disk and network checks for the calling (main) thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        //        ip address get here
        wm = (WifiManager) context.getSystemService(WIFI_SERVICE);
        // getIpAddress returns the IPv4 address as an int; Formatter turns it into dotted text,
        // which is sent as EndUserIp in the booking JSON.
        EndUserIp = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        final Intent intent = getIntent();
        // getIntent does not return null for a started activity, but any extra the caller did not
        // put comes back as null; later parsing of the counts and Rating relies on them being
        // present.
        if (intent != null) {
            hotelName = intent.getStringExtra("hotelName");
            AdultCount = intent.getStringExtra("NoOfAdults");
            ChildCount = intent.getStringExtra("NoOfChild");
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
            PublishedPriceRoundedOff = intent.getStringExtra("PublishedPriceRoundedOff");
            OfferedPrice = intent.getStringExtra("OfferedPrice");
            AgentCommission = intent.getStringExtra("AgentCommission");
            RoomTypeCode = intent.getStringExtra("RoomTypeCode");
            RoomTypeName = intent.getStringExtra("RoomTypeName");
            CancellationPolicy = intent.getStringExtra("CancellationPolicy");
            RoomIndex = intent.getStringExtra("RoomIndex");
            NoOfRooms = intent.getStringExtra("NoOfRooms");
            TokenId = intent.getStringExtra("TokenId");
            hotelCode = intent.getStringExtra("hotelCode");
            countryCode = intent.getStringExtra("countryCode");
            TraceId = intent.getStringExtra("TraceId");
            ResultIndex = intent.getStringExtra("ResultIndex");
            TDS = intent.getStringExtra("TDS");
            OtherCharges = intent.getStringExtra("OtherCharges");
            RatePlanCode = intent.getStringExtra("RatePlanCode");
            Rating = intent.getStringExtra("Rating");
        }
        jsonObjectfarerule = new JsonObject();
        // Empty placeholder; validationCheckaddbooking replaces it with the full request right
        // before the task that posts it is started.
        jsonObjectAddbook = new JSONObject();
        jsonObjectfarerule.addProperty("CountryName", Countrycode);
        jsonObjectfarerule.addProperty("Nationalty", Countryname);
        jsonObjectfarerule.addProperty("CityCode", Citycode);
        jsonObjectfarerule.addProperty("CityName", Cityname);
        jsonObjectfarerule.addProperty("EndUserIp", EndUserIp);
        jsonObjectfarerule.addProperty("TokenId", this.tokenid);
        jsonObjectfarerule.addProperty("TraceId", TraceId);
        jsonObjectfarerule.addProperty("ResultIndex", ResultIndex);


        // Adults are inflated before children, so in layoutList all adult forms appear first, each
        // labelled "Adult n" and "Child n" from 1.
        addViewAdult();
        addViewChild();

        if (Integer.parseInt(ExtraCount) > 0) {
            addViewExtra();
        }

    }

    //ADULT WISE LAYOUT ADD HERE
    private void addViewAdult() {

        // Total across rooms, e.g. 2 × 3 = 6; this value bounds the validation loop and the
        // passenger loop that later divides index by AdultCount to pick the room.
        numberofAdultsTolayout = Integer.parseInt(AdultCount) * Integer.parseInt(NoOfRooms);

        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txt_adult_count = new TextView[numberofAdultsTolayout];
        et_hotel_adult_first_name = new EditText[numberofAdultsTolayout];
        et_adult_middle_name_hotel = new EditText[numberofAdultsTolayout];
        et_adult_last_name_hotel = new EditText[numberofAdultsTolayout];
        et_mobile_hotel = new EditText[numberofAdultsTolayout];
        et_email_hotel = new EditText[numberofAdultsTolayout];
        spinner_adult_title_hotel = new Spinner[numberofAdultsTolayout];

        for (int i = 0; i < numberofAdultsTolayout; i++) {
            // Inflated without a parent and added right after, with explicit MATCH_PARENT width
            // and WRAP_CONTENT height params.
            View view = layoutInflater.inflate(R.layout.adult_add_dyamically_hotel, null, false);
            layoutList.addView(view, layoutParams);
            txt_adult_count[i] = view.findViewById(R.id.txt_adult_count);
            et_hotel_adult_first_name[i] = view.findViewById(R.id.et_hotel_adult_first_name);
            et_adult_middle_name_hotel[i] = view.findViewById(R.id.et_adult_middle_name_hotel);
            et_adult_last_name_hotel[i] = view.findViewById(R.id.et_adult_last_name_hotel);
            et_mobile_hotel[i] = view.findViewById(R.id.et_mobile_hotel);
            et_email_hotel[i] = view.findViewById(R.id.et_email_hotel);
            spinner_adult_title_hotel[i] = view.findViewById(R.id.spinner_adult_title_hotel);

            txt_adult_count[i].setText("Adult " + String.valueOf(i + 1));

            ArrayAdapter TitleSpinnerlist = new ArrayAdapter(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.Firstnamespinner));
            spinner_adult_title_hotel[i].setAdapter(TitleSpinnerlist);


        }


    }

    //CHILD WISE LAYOUT ADD HERE
    private void addViewChild() {

        numberofchildTOlayout = Integer.parseInt(ChildCount) * Integer.parseInt(NoOfRooms);

        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txt_child_count = new TextView[numberofchildTOlayout];
        et_child_first_name = new EditText[numberofchildTOlayout];
        et_child_last_name_hotel = new EditText[numberofchildTOlayout];
        et_child_age_hotel = new EditText[numberofchildTOlayout];
        spinner_child_title = new Spinner[numberofchildTOlayout];

        for (int i = 0; i < numberofchildTOlayout; i++) {
            View view = layoutInflater.inflate(R.layout.child_add_dyamically_hotel, null, false);
            layoutList.addView(view, layoutParams);
            txt_child_count[i] = view.findViewById(R.id.txt_child_count);
            et_child_first_name[i] = view.findViewById(R.id.et_child_first_name);
            et_child_last_name_hotel[i] = view.findViewById(R.id.et_child_last_name_hotel);
            et_child_age_hotel[i] = view.findViewById(R.id.et_child_age_hotel);
            spinner_child_title[i] = view.findViewById(R.id.spinner_child_title);

            txt_child_count[i].setText("Child " + String.valueOf(i + 1));

            ArrayAdapter TitleSpinnerlist = new ArrayAdapter(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.Firstnamespinner));
            spinner_child_title[i].setAdapter(TitleSpinnerlist);


        }


    }

    //EXTRA WISE LAYOUT ADD HERE
    private void addViewExtra() {

        numberofchildTOlayout = Integer.parseInt(ChildCount);

        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txt_child_count = new TextView[numberofchildTOlayout];
        et_child_first_name = new EditText[numberofchildTOlayout];
        et_child_last_name_hotel = new EditText[numberofchildTOlayout];
        et_child_age_hotel = new EditText[numberofchildTOlayout];
        spinner_child_title = new Spinner[numberofchildTOlayout];

        for (int i = 0; i < numberofchildTOlayout; i++) {
            View view = layoutInflater.inflate(R.layout.child_add_dyamically_hotel, null, false);
            layoutList.addView(view, layoutParams);
            txt_child_count[i] = view.findViewById(R.id.txt_child_count);
            et_child_first_name[i] = view.findViewById(R.id.et_child_first_name);
            et_child_last_name_hotel[i] = view.findViewById(R.id.et_child_last_name_hotel);
            et_child_age_hotel[i] = view.findViewById(R.id.et_child_age_hotel);
            spinner_child_title[i] = view.findViewById(R.id.spinner_child_title);

            txt_child_count[i].setText("Child " + String.valueOf(i + 1));

            ArrayAdapter TitleSpinnerlist = new ArrayAdapter(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.Firstnamespinner));
            spinner_child_title[i].setAdapter(TitleSpinnerlist);


        }


    }


    /**
     * Checks every guest form in order and stops at the first problem with a toast. For each
     * adult: title chosen, first name, last name, mobile, email, then mobile length of at least 10
     * characters. For each child: title, first name, last name, age. Only if ExtraCount is not
     * above zero does it then build the booking JSON and start executeHotelBlockTicket. Any
     * exception thrown here, such as a count that is not numeric, is caught and printed, and
     * nothing is sent.
     */
    private void validationCheckaddbooking() {

        try {
            //adult title spinner
            if (Integer.parseInt(AdultCount) > 0) {

                for (int i = 0; i < numberofAdultsTolayout; i++) {

                    //adult title
                    if (spinner_adult_title_hotel[i].getSelectedItemPosition() == 0) {
                        Toast.makeText(ctx, "Please Select To Title", Toast.LENGTH_SHORT).show();
                        return;

                    }
                    //firstname adult
                    else if (TextUtils.isEmpty(et_hotel_adult_first_name[i].getText().toString().trim())) {
                        Toast.makeText(activity, getResources().getString(R.string.please_enter_firstname), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //last name adult
                    else if (TextUtils.isEmpty(et_adult_last_name_hotel[i].getText().toString().trim())) {
                        Toast.makeText(activity, getResources().getString(R.string.please_enter_lastname), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //mobile no adult
                    else if (TextUtils.isEmpty(et_mobile_hotel[i].getText().toString().trim())) {
                        Toast.makeText(activity, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // EMAIL ADULT
                    else if (TextUtils.isEmpty(et_email_hotel[i].getText().toString().trim())) {
                        Toast.makeText(activity, "Please enter Email ID", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //mobile no with 10 digit
                    else if (et_mobile_hotel[i].getText().toString().length() < 10) {
                        Toast.makeText(this, "Please Enter a Valid Mobile Number", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
            }

            // for child
            if (Integer.parseInt(ChildCount) > 0) {

                for (int i = 0; i < numberofchildTOlayout; i++) {

                    //child title
                    if (spinner_child_title[i].getSelectedItemPosition() == 0) {
                        Toast.makeText(ctx, "Please Select To Title", Toast.LENGTH_SHORT).show();
                        return;

                    }
                    //firstname child
                    else if (TextUtils.isEmpty(et_child_first_name[i].getText().toString().trim())) {
                        Toast.makeText(activity, getResources().getString(R.string.please_enter_firstname), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //last name child
                    else if (TextUtils.isEmpty(et_child_last_name_hotel[i].getText().toString().trim())) {
                        Toast.makeText(activity, getResources().getString(R.string.please_enter_lastname), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if (TextUtils.isEmpty(et_child_age_hotel[i].getText().toString().trim())) {
                        Toast.makeText(activity, getResources().getString(R.string.please_enter_age), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            // In this branch the loop only shows toasts and does not return, so several toasts can
            // queue and no request is built or sent.
            if (Integer.parseInt(ExtraCount) > 0) {

                for (int i = 0; i < numberofchildTOlayout; i++) {

                    //child title
                    if (spinner_child_title[i].getSelectedItemPosition() == 0) {
                        Toast.makeText(ctx, "Please Select To Title", Toast.LENGTH_SHORT).show();

                    }
                    //firstname child
                    else if (TextUtils.isEmpty(et_child_first_name[i].getText().toString().trim())) {
                        Toast.makeText(activity, getResources().getString(R.string.please_enter_firstname), Toast.LENGTH_SHORT).show();
                    }
                    else if (TextUtils.isEmpty(et_child_last_name_hotel[i].getText().toString().trim())) {
                        Toast.makeText(activity, getResources().getString(R.string.please_enter_lastname), Toast.LENGTH_SHORT).show();
                    }

                    else if (TextUtils.isEmpty(et_child_age_hotel[i].getText().toString().trim())) {
                        Toast.makeText(activity, getResources().getString(R.string.please_enter_age), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {




                // Builds the request: top-level search identifiers, then one HotelRoomsDetails
                // entry per room, each holding the same room type and price block. Guests are
                // placed into their room's HotelPassenger array by form index. A JSONException
                // here is printed, but the task below is still started with whatever
                // jsonObjectAddbook holds.
                try {
                    jsonObjectAddbook = new JSONObject();
                    jsonObjectAddbook.put("ResultIndex", ResultIndex);
                    jsonObjectAddbook.put("EndUserIp", EndUserIp);
                    jsonObjectAddbook.put("TokenId", TokenId);
                    jsonObjectAddbook.put("TraceId", TraceId);
                    jsonObjectAddbook.put("HotelCode", hotelCode);
                    jsonObjectAddbook.put("HotelName", hotelName);
                    jsonObjectAddbook.put("GuestNationality", countryCode);
                    jsonObjectAddbook.put("NoOfRooms", NoOfRooms);
                    // Sent as the string "true", not a JSON boolean.
                    jsonObjectAddbook.put("IsVoucherBooking", "true");
                    JSONArray jsonArraytemp = new JSONArray();
                    JSONObject jsonObjecttemp = new JSONObject();
                    JSONObject jsonObjecttemp2 = new JSONObject();
                    JSONArray jsonArraytemp2 = new JSONArray();
                    if (Integer.valueOf(NoOfRooms) > 0) {
                        for (int i = 0; i < Integer.valueOf(NoOfRooms); i++) {
                            // Fresh objects each pass so every room entry is a separate JSON
                            // object.
                            jsonObjecttemp = new JSONObject();
                            jsonObjecttemp2 = new JSONObject();
                            jsonArraytemp2 = new JSONArray();
                            jsonObjecttemp.put("RoomIndex", RoomIndex);
                            jsonObjecttemp.put("RoomTypeCode", RoomTypeCode);
                            jsonObjecttemp.put("RoomTypeName", RoomTypeName);
                            jsonObjecttemp.put("RatePlanCode", RatePlanCode);
                            jsonObjecttemp.put("BedTypeCode", JSONObject.NULL);
                            jsonObjecttemp.put("SmokingPreference", 0);
                            jsonObjecttemp.put("Supplements", JSONObject.NULL);

                            jsonObjecttemp2.put("CurrencyCode", CurrencyCode);
                            jsonObjecttemp2.put("RoomPrice", RoomPrice);
                            jsonObjecttemp2.put("Tax", priceTax);
                            jsonObjecttemp2.put("ExtraGuestCharge", ExtraGuestCharge);
                            jsonObjecttemp2.put("ChildCharge", ChildCharge);
                            // A missing OtherCharges extra is sent as "0.0"; the other price
                            // fields are sent as received, including null.
                            if (OtherCharges != null) {
                                jsonObjecttemp2.put("OtherCharges", OtherCharges);
                            } else {
                                jsonObjecttemp2.put("OtherCharges", "0.0");
                            }
                            jsonObjecttemp2.put("Discount", Discount);
                            jsonObjecttemp2.put("PublishedPrice", PublishedPrice);
                            jsonObjecttemp2.put("PublishedPriceRoundedOff", PublishedPriceRoundedOff);
                            jsonObjecttemp2.put("OfferedPrice", OfferedPrice);
                            // OfferedPriceRoundedOff reuses the unrounded OfferedPrice value.
                            jsonObjecttemp2.put("OfferedPriceRoundedOff", OfferedPrice);
                            jsonObjecttemp2.put("AgentCommission", AgentCommission);
                            jsonObjecttemp2.put("AgentMarkUp", "0");
                            jsonObjecttemp2.put("ServiceTax", "0");
                            jsonObjecttemp2.put("TDS", TDS);
                            jsonObjecttemp.put("Price", jsonObjecttemp2);

                            // The room object is added to the array before its HotelPassenger
                            // array is attached; this works because the array holds the same
                            // object instance, so later puts still appear in the output.
                            jsonArraytemp.put(jsonObjecttemp);

                            //each room's own guests, put in below
                            jsonObjecttemp.put("HotelPassenger", jsonArraytemp2);
                        }
                    }
                    if (Integer.valueOf(AdultCount) > 0) {
                        // Adult i belongs to room i / AdultCount and is lead passenger when i %
                        // AdultCount == 0. With AdultCount 2 and 3 rooms, indexes 0..5 map to
                        // rooms 0,0,1,1,2,2, and indexes 0, 2 and 4 are leads, one per room.
                        for (int i = 0; i < numberofAdultsTolayout; i++) {
                            JSONObject jsonObjecttempPassenger = new JSONObject();
                            jsonObjecttempPassenger.put("Title", spinner_adult_title_hotel[i].getSelectedItem().toString());
                            jsonObjecttempPassenger.put("FirstName", et_hotel_adult_first_name[i].getText().toString());
                            // An empty middle name is sent as JSON null rather than "".
                            if (TextUtils.isEmpty(et_adult_middle_name_hotel[i].getText())) {
                                jsonObjecttempPassenger.put("MiddleName", JSONObject.NULL);
                            } else {
                                jsonObjecttempPassenger.put("MiddleName", et_adult_middle_name_hotel[i].getText().toString());
                            }

                            jsonObjecttempPassenger.put("LastName", et_adult_last_name_hotel[i].getText().toString());
                            jsonObjecttempPassenger.put("Phoneno", et_mobile_hotel[i].getText().toString());
                            // Puts the Editable itself rather than its string; org.json serialises
                            // it through toString.
                            jsonObjecttempPassenger.put("Email", et_email_hotel[i].getText());
                            if (i % Integer.parseInt(AdultCount) == 0) {
                                jsonObjecttempPassenger.put("LeadPassenger", true);
                            } else {
                                jsonObjecttempPassenger.put("LeadPassenger", false);
                            }
                            jsonObjecttempPassenger.put("PaxType", 1);
                            // PaxType 1 marks an adult; adults always get Age 0 and null passport
                            // fields.
                            jsonObjecttempPassenger.put("Age", 0);
                            jsonObjecttempPassenger.put("PassportNo", JSONObject.NULL);
                            jsonObjecttempPassenger.put("PassportIssueDate", JSONObject.NULL);
                            jsonObjecttempPassenger.put("PassportExpDate", JSONObject.NULL);
                            jsonArraytemp.getJSONObject(i / Integer.parseInt(AdultCount)).getJSONArray("HotelPassenger").put(jsonObjecttempPassenger);
                        }
                    }

                    //child intent put array
                    if (Integer.valueOf(ChildCount) > 0) {
                        // Child i goes to room i / ChildCount, e.g. ChildCount 1 and 2 rooms maps
                        // indexes 0 and 1 to rooms 0 and 1. Children get PaxType 2, no contact
                        // details and never lead. Age is the raw text from the form.
                        for (int i = 0; i < numberofchildTOlayout; i++) {
                            JSONObject jsonObjecttempPassenger = new JSONObject();
                            jsonObjecttempPassenger.put("Title", spinner_child_title[i].getSelectedItem().toString());
                            jsonObjecttempPassenger.put("FirstName", et_child_first_name[i].getText().toString());
                            jsonObjecttempPassenger.put("MiddleName", JSONObject.NULL);
                            jsonObjecttempPassenger.put("LastName", et_child_last_name_hotel[i].getText().toString());
                            jsonObjecttempPassenger.put("Phoneno", JSONObject.NULL);
                            jsonObjecttempPassenger.put("Email", JSONObject.NULL);
                            jsonObjecttempPassenger.put("LeadPassenger", false);
                            jsonObjecttempPassenger.put("PaxType", 2);
                            jsonObjecttempPassenger.put("Age", et_child_age_hotel[i].getText().toString());
                            // getJSONObject throws JSONException if the computed room index is
                            // past the last room, which the catch below prints.
                            jsonArraytemp.getJSONObject(i / Integer.parseInt(ChildCount)).getJSONArray("HotelPassenger").put(jsonObjecttempPassenger);
                        }
                    }

                    jsonObjectAddbook.put("HotelRoomsDetails", jsonArraytemp);
                    // The whole request, including guest names, phones and emails, is written to
                    // the debug log.
                    Log.d("jsonarray1", jsonObjectAddbook.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                new executeHotelBlockTicket().execute();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the booking POST off the UI thread behind a non-cancelable progress dialog. The dialog
     * is created with the activity when the task object is built, shown in onPreExecute and
     * dismissed in onPostExecute, whether the call succeeded or failed. Results are reported by
     * runOnUiThread calls from inside executePostHotelBlock rather than through onPostExecute.
     */
    class executeHotelBlockTicket extends AsyncTask<Void, Void, Void> {
        final Dialog dialog = new Dialog(activity);

        @Override
        protected void onPreExecute() {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.progress_bar_dialoge_hotel);
            // Transparent window background so only the layout's own progress view is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();

            super.onPreExecute();

        }


        @Override
        protected Void doInBackground(Void... params) {
            // Txnid is a random integer from 0 to 10000000 inclusive, zero-padded to at least 8
            // digits, e.g. 42 becomes "00000042". The booking amount is hotelPrice as received
            // from the Intent, and memberid comes from shared preferences.
            String url = "https://booking.example/PartnerApp/HotelApi/BookRoom.aspx?MemberId=" + memberid + "&HotelB2C=yes&Txnid=" + String.format("%08d", new Random().nextInt(10000001)) + "&BookingAmount=" + hotelPrice;
            // executePostHotelBlock returns null only from its exception handlers, so demo's
            // dialog is shown for network or parsing failures, while server-side errors are shown
            // by that method itself.
            if (executePostHotelBlock(url, String.valueOf(jsonObjectAddbook)) == null) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        demo.showDialog(activity);
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            dialog.dismiss();
            super.onPostExecute(result);

        }

    }

    //        open hotel policy pop-up
    public void hotelPolicy() {
        // Non-cancelable dialog: only the close button dismisses it. image_hotel is looked up but
        // not filled here; only the policy text is shown.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_hotel_policy, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);

        ImageView image_hotel = dialogView.findViewById(R.id.image_hotel);
        TextView txt_hotel_policy = dialogView.findViewById(R.id.txt_hotel_policy);
        Button btn_close_hotel_details = dialogView.findViewById(R.id.btn_close_hotel_details);

        txt_hotel_policy.setText(hotelPolicy);

        btn_close_hotel_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Shows name, address, check-in and check-out, star rating and description in a dialog that
     * only its close button dismisses. Rating must parse as a float. The description is rendered
     * from HTML, and the image is loaded through Picasso only when the URL string is not empty.
     */
    public void hotelDetails() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_hotel_details, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);

        RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
        ImageView image_hotel = dialogView.findViewById(R.id.image_hotel);
        TextView txt_hotel_check_in = dialogView.findViewById(R.id.txt_hotel_check_in);
        TextView txt_hotel_check_out = dialogView.findViewById(R.id.txt_hotel_check_out);
        TextView txt_hotel_detail_name = dialogView.findViewById(R.id.txt_hotel_detail_name);
        TextView txt_hotel_detail_address = dialogView.findViewById(R.id.txt_hotel_detail_address);
        TextView txt_hotel_description = dialogView.findViewById(R.id.txt_hotel_description);
        Button btn_close_hotel_details = dialogView.findViewById(R.id.btn_close_hotel_details);


        ratingBar.setRating(Float.parseFloat(Rating));
        txt_hotel_check_in.setText(checkIN);
        txt_hotel_check_out.setText(checkOut);
        txt_hotel_detail_name.setText(hotelName);
        txt_hotel_detail_address.setText(hotelAddress);

        // fromHtml with a mode flag exists from API 24; older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txt_hotel_description.setText(Html.fromHtml(hotelDescription, Html.FROM_HTML_MODE_LEGACY));
        } else {
            txt_hotel_description.setText(Html.fromHtml(hotelDescription));
        }


        if (!hotelImage.isEmpty()) {
            Picasso.with(context).load(hotelImage).into(image_hotel);
        }
        btn_close_hotel_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Shows each charge with the rupee string as prefix. A missing value is shown as 0, e.g. a
     * null TDS gives "<rupee> 0", while a present value such as "150.5" is shown as "<rupee>
     * 150.5" unchanged.
     */
    public void hotelPriceCharges() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_hotel_price, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);

        TextView txt_room_price = dialogView.findViewById(R.id.txt_room_price);
        TextView txt_tax = dialogView.findViewById(R.id.txt_tax);
        TextView txt_extra_guest_charge = dialogView.findViewById(R.id.txt_extra_guest_charge);
        TextView txt_child_charge = dialogView.findViewById(R.id.txt_child_charge);
        TextView txt_other_charges = dialogView.findViewById(R.id.txt_other_charges);
        TextView txt_discount = dialogView.findViewById(R.id.txt_discount);
        TextView txt_tds = dialogView.findViewById(R.id.txt_tds);
        Button btn_close_hotel_details = dialogView.findViewById(R.id.btn_close_hotel_details);


        if (RoomPrice == null) {
            txt_room_price.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + 0);
        } else {
            txt_room_price.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + RoomPrice);
        }
        if (ExtraGuestCharge == null) {
            txt_extra_guest_charge.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + 0);
        } else {
            txt_extra_guest_charge.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + ExtraGuestCharge);
        }
        if (priceTax == null) {
            txt_tax.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + 0);
        } else {
            txt_tax.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + priceTax);
        }

        if (ChildCharge == null) {
            txt_child_charge.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + 0);
        } else {
            txt_child_charge.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + ChildCharge);
        }
        if (OtherCharges == null) {
            txt_other_charges.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + 0);
        } else {
            txt_other_charges.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + OtherCharges);
        }
        if (Discount == null) {
            txt_discount.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + 0);
        } else {
            txt_discount.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + Discount);
        }
        if (TDS == null) {
            txt_tds.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + 0);
        } else {
            txt_tds.setText(HotelBookingDetails.this.getResources().getString(R.string.rupee) + " " + TDS);
        }


        btn_close_hotel_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }



    //    hotel blocking ticket.
    public String executePostHotelBlock(String targetURL, String urlParameters) {
        URL url;
        HttpURLConnection connection = null;
        try {
            //Create connection
            url = new URL(targetURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");

            connection.setRequestProperty("Content-Type", "application/json");
            // Length is the UTF-8 byte count, not the character count, so it matches the bytes
            // written below.
            connection.setRequestProperty("Content-Length", "" + Integer.toString(urlParameters.getBytes("UTF-8").length));
            connection.setRequestProperty("Content-Language", "en-US");
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // Both connect and read timeouts are 95 seconds; exceeding either lands in the
            // SocketTimeoutException handler and returns null.
            connection.setConnectTimeout(95000);
            connection.setReadTimeout(95000);

            //Send request
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            wr.write(urlParameters.getBytes("UTF-8"));
            wr.flush();
            wr.close();

            //Get Response
            InputStream is = connection.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuffer response = new StringBuffer();
            // Logged before any line is read, so this always prints an empty string.
            Log.d("res", String.valueOf(response));
            while ((line = rd.readLine()) != null) {
                response.append(line);
                // Every response line must be a complete JSON object; a line that is not throws
                // outside the inner try and reaches the outer JSONException handler, which returns
                // null.
                JSONObject finalJsonRest = new JSONObject(line);
                try {
                    if (finalJsonRest.has("BookResult")) {
                        final JSONObject finalJsonRest1 = finalJsonRest.getJSONObject("BookResult");
                        if (finalJsonRest1 != null) {
                            if (finalJsonRest1.getString("ResponseStatus").equalsIgnoreCase("1")) {
                                // Success path goes UI thread, then a new thread, then back to the
                                // UI thread, ending with the dialog shown on the UI thread.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            Thread objAsynch = new Thread(new Runnable() {
                                                public void run() {
                                                    try {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                SweetAlertDialog alertDialog2 = new SweetAlertDialog(activity,
                                                                        SweetAlertDialog.SUCCESS_TYPE);
                                                                alertDialog2.setTitleText("Congratulations");
                                                                alertDialog2.setContentText("Your Hotel Successfully Confirmed");
                                                                alertDialog2.setConfirmText("ok!");
                                                                alertDialog2.setCancelable(false);
                                                                alertDialog2.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                    @Override
                                                                    public void onClick(SweetAlertDialog sDialog) {
                                                                        sDialog.dismissWithAnimation();
                                                                        Intent i = new Intent(activity, HotelMainActivity.class);
                                                                        // set the new task and clear top flags
                                                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                        startActivity(i);
                                                                        finish();
                                                                    }


                                                                });

                                                                alertDialog2.show();

                                                            }

                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                }

                                            });

                                            objAsynch.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Snackbar snackbar = null;
                                        try {
                                            // Reads the nested Error.ErrorMessage; if it is
                                            // missing, the JSONException is printed and no
                                            // snackbar is shown.
                                            snackbar = Snackbar.make(findViewById(android.R.id.content), finalJsonRest1.getJSONObject("Error").getString("ErrorMessage"), Snackbar.LENGTH_SHORT);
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
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Snackbar snackbar = null;
                                try {
                                    // Used when the reply has no BookResult key; the message is
                                    // read from the top level of the same line.
                                    snackbar = Snackbar.make(findViewById(android.R.id.content), finalJsonRest.getString("ErrorMessage"), Snackbar.LENGTH_SHORT);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (snackbar != null) {
                                    snackbar.show();
                                }

                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Line breaks from readLine are replaced by '\r' in the returned text.
                response.append('\r');
            }
            rd.close();
            return response.toString();

        } catch (SocketTimeoutException e) {
            // Stack traces are printed from the UI thread; every failure case returns null so the
            // caller shows its fallback dialog.
            runOnUiThread(new Runnable() {
                public void run() {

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
        } catch (IOException e) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, e);

            return null;
        } catch (JSONException e) {
            runOnUiThread(new Runnable() {
                public void run() {

                    e.printStackTrace();
                }
            });

            return null;
        } catch (final Exception e) {

            runOnUiThread(new Runnable() {
                public void run() {

                    e.printStackTrace();
                }
            });

            return null;

        } finally {
            // Null when the URL could not be built or opened, so disconnect is called only for a
            // connection that exists.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Toolbar up arrow behaves like back, with a slide-in-from-left transition.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
    }


}
