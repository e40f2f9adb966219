/*
 * Builds the flight search form and passes a checked search on to SearchFlightActivity. onCreate
 * wires the views and sends one airport-list request. onSuccess fills both airport spinners from
 * one name list and stores each airport code in airportCodes at the matching position. The Search
 * button runs validationCheckSearch, which stops with a toast at the first empty field and
 * otherwise calls searchWithToken. That method gets an access token using the saved Memberid and
 * Mpin, and only when a token comes back does it pack the form into intent extras. airportCodes
 * must be filled before a search, because the chosen spinner positions index into it.
 */
package com.SolbeRa.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.SolbeRa.Beans.AuthenticateBean;
import com.SolbeRa.Interface.ApiResponseListner;
import com.SolbeRa.R;
import com.SolbeRa.ServerRequest.BaseRequestData;
import com.SolbeRa.ServerRequest.RequestedServiceDataModel;
import com.SolbeRa.ServerRequest.ResponseDelegate;
import com.SolbeRa.ServerRequest.ResponseType;
import com.SolbeRa.Utills.ApiClient;
import com.SolbeRa.Utills.SuperCastClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Flight search form: origin and destination from the flight server's airport list, one-way or
 * return, dates, passengers and cabin class. Search gets a TokenId from APIInterface.authenticate
 * and opens SearchFlightActivity with the extras it reads.
 */
public class FlightMainActivity extends AppCompatActivity implements ResponseDelegate {
    private Spinner spinnerOrigin, spinnerDestination, spinnerCabinClass;
    private RadioButton rbReturn;
    /**
     * Text fields are read as trimmed strings, and the passenger counts are passed on as typed,
     * without being parsed into numbers.
     */
    private EditText etDepartureDate, etReturnDate, etAdults, etChildren, etInfants;
    // Airport code of each spinner position; position 0 is the "Select Airport" prompt.
    private final ArrayList<String> airportCodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Search Flights");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        spinnerOrigin = findViewById(R.id.spinner_origin);
        spinnerDestination = findViewById(R.id.spinner_destination);
        spinnerCabinClass = findViewById(R.id.spinner_cabin_class);
        rbReturn = findViewById(R.id.rb_return);
        etDepartureDate = findViewById(R.id.et_departure_date);
        etReturnDate = findViewById(R.id.et_return_date);
        etAdults = findViewById(R.id.et_adults);
        etChildren = findViewById(R.id.et_children);
        etInfants = findViewById(R.id.et_infants);
        // Cabin class choices come from a string array, and the search sends each one's position
        // plus one, so the array's order defines the codes.
        spinnerCabinClass.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.flight_cabin_class)));
        // The return date field is shown only while Return is checked. Validation and the
        // arrival-time extra also check rbReturn, so a hidden, leftover return date is ignored on
        // a one-way search.
        rbReturn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                etReturnDate.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.btn_search_flight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validationCheckSearch();
            }
        });

        // The airport list is requested as soon as the screen opens. This activity is both the
        // context and the ResponseDelegate, so the reply arrives in onSuccess, onFailure or
        // onNoNetwork below.
        RequestedServiceDataModel requestedServiceDataModel = new RequestedServiceDataModel("http://flights.example/App/", this, this);
        requestedServiceDataModel.setBaseRequestData(new BaseRequestData(ResponseType.AIRPORTLIST, BaseRequestData.GET, "FlightApi", "AirportList.aspx"));
        requestedServiceDataModel.execute();
    }

    @Override
    public void onSuccess(String result, BaseRequestData baseRequestData) {
        // Names and codes are added in step, so spinner position p shows names[p] and maps to
        // airportCodes[p]. Both lists start with the prompt entry, whose code is empty.
        ArrayList<String> names = new ArrayList<>();
        names.add("Select Airport");
        airportCodes.add("");
        try {
            // Each AirportList row must have CityName and AirportCode, and is shown as the city
            // name followed by the code in brackets.
            JSONArray airports = new JSONObject(result).getJSONArray("AirportList");
            for (int i = 0; i < airports.length(); i++) {
                JSONObject airport = airports.getJSONObject(i);
                names.add(airport.getString("CityName") + " (" + airport.getString("AirportCode") + ")");
                airportCodes.add(airport.getString("AirportCode"));
            }
        } catch (JSONException e) {
            // On a parse error the rows read so far are kept, and both spinners still get
            // adapters, possibly holding only the prompt.
            e.printStackTrace();
        }
        // Origin and destination share one name list but get separate adapters, so their
        // selections stay independent.
        spinnerOrigin.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
        spinnerDestination.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
    }

    @Override
    public void onFailure(String result, BaseRequestData baseRequestData) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork(String result, BaseRequestData baseRequestData) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    private void validationCheckSearch() {
        // Checks run in form order and stop at the first failure, so only one toast shows.
        // Position 0 (the prompt) or -1 (no selection) counts as not chosen.
        if (spinnerOrigin.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Please select origin", Toast.LENGTH_SHORT).show();
        } else if (spinnerDestination.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Please select destination", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etDepartureDate.getText().toString().trim())) {
            Toast.makeText(this, "Please enter departure date", Toast.LENGTH_SHORT).show();
        } else if (rbReturn.isChecked() && TextUtils.isEmpty(etReturnDate.getText().toString().trim())) {
            Toast.makeText(this, "Please enter return date", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etAdults.getText().toString().trim())) {
            Toast.makeText(this, "Please enter number of adults", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etChildren.getText().toString().trim())) {
            Toast.makeText(this, "Please enter number of children", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etInfants.getText().toString().trim())) {
            Toast.makeText(this, "Please enter number of infants", Toast.LENGTH_SHORT).show();
        } else {
            searchWithToken();
        }
    }

    private void searchWithToken() {
        // Credentials come from the login preferences that Login writes. A missing key falls back
        // to an empty string, which is still sent.
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        ApiClient.enqueue(ApiClient.getClient().authenticate(settings.getString("Memberid", ""),
                settings.getString("Mpin", ""), "password"), new ApiResponseListner() {
            @Override
            public void onSuccess(String json, SuperCastClass object) {
                String tokenId = ((AuthenticateBean) object).getAccessToken();
                // A null access token means the call succeeded but gave no token, so the search
                // screen is not opened.
                if (tokenId == null) {
                    Toast.makeText(FlightMainActivity.this, "Authentication failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                String departure = etDepartureDate.getText().toString().trim();
                Intent i = new Intent(FlightMainActivity.this, SearchFlightActivity.class);
                i.putExtra("AdultCount", etAdults.getText().toString().trim());
                i.putExtra("ChildCount", etChildren.getText().toString().trim());
                i.putExtra("InfantCount", etInfants.getText().toString().trim());
                // JourneyType is "2" for a return trip and "1" for one-way.
                i.putExtra("JourneyType", rbReturn.isChecked() ? "2" : "1");
                i.putExtra("DirectFlight", "false");
                i.putExtra("OneStopFlight", "false");
                i.putExtra("TokenId", tokenId);
                // WifiManager gives the IPv4 address as an int, which is converted to dotted form
                // here. A value of 0 formats as 0.0.0.0.
                i.putExtra("EndUserIp", Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress()));
                // Spinner positions index airportCodes. Validation has already excluded position
                // 0, the prompt with an empty code.
                i.putExtra("Origin", airportCodes.get(spinnerOrigin.getSelectedItemPosition()));
                i.putExtra("Destination", airportCodes.get(spinnerDestination.getSelectedItemPosition()));
                // Cabin class is sent as a one-based position, so the first entry becomes "1" and
                // the third becomes "3".
                i.putExtra("FlightCabinClass", String.valueOf(spinnerCabinClass.getSelectedItemPosition() + 1));
                i.putExtra("PreferredDepartureTime", departure);
                // A return search asks for the way back on the return date.
                i.putExtra("PreferredArrivalTime", rbReturn.isChecked() ? etReturnDate.getText().toString().trim() : departure);
                startActivity(i);
            }

            @Override
            public void onFailure(String body) {
                Toast.makeText(FlightMainActivity.this, body, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(String body) {
                Toast.makeText(FlightMainActivity.this, body, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar acts like Back and closes this screen.
        onBackPressed();
        return true;
    }
}
