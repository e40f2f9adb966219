/*
 * Runs the hotel search form and passes its choices to HotelSearchActivity. onCreate requests the
 * country list and, at the same time, an access token that is stored in TokenId. Each country
 * selection then requests that country's cities. onSuccess tells the two replies apart by their
 * request tag and refills countryCodes or cityIds in step with the spinner each one feeds. search
 * checks the city and check-in date, then copies the form into intent extras, using spinner
 * positions as indexes into the code lists. A link opens HotelBookingsReport.
 */
package com.SolbeRa.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.SuperCastClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The hotel search form: country and city lists from the server, check-in date, nights, rooms,
 * adults and children. Search opens HotelSearchActivity with a TokenId from authenticate; a link
 * opens the member's hotel bookings. A confirmed booking comes back to this screen.
 */
public class HotelMainActivity extends AppCompatActivity implements ResponseDelegate {

    private Spinner spinnerCountry, spinnerCity, spinnerNights, spinnerRooms, spinnerAdults, spinnerChildren;
    private TextView txtCheckIn;
    /**
     * countryCodes[i] is the code for country spinner position i. This list has no prompt entry.
     */
    private final ArrayList<String> countryCodes = new ArrayList<>();
    /**
     * cityIds[0] is an empty id for the Select City prompt, so real cities start at position 1.
     */
    private final ArrayList<String> cityIds = new ArrayList<>();
    /**
     * Set asynchronously by the authenticate callback, and null until that reply arrives.
     */
    private String TokenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Hotels");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        spinnerCountry = findViewById(R.id.spinner_country);
        spinnerCity = findViewById(R.id.spinner_city);
        spinnerNights = findViewById(R.id.spinner_nights);
        spinnerRooms = findViewById(R.id.spinner_rooms);
        spinnerAdults = findViewById(R.id.spinner_adults);
        spinnerChildren = findViewById(R.id.spinner_children);
        txtCheckIn = findViewById(R.id.txt_check_in);
        // Nights, rooms and adults share one count list, while children uses its own. The selected
        // item's text is what the search sends.
        spinnerNights.setAdapter(ArrayAdapter.createFromResource(this, R.array.hotel_counts, android.R.layout.simple_spinner_item));
        spinnerRooms.setAdapter(ArrayAdapter.createFromResource(this, R.array.hotel_counts, android.R.layout.simple_spinner_item));
        spinnerAdults.setAdapter(ArrayAdapter.createFromResource(this, R.array.hotel_counts, android.R.layout.simple_spinner_item));
        spinnerChildren.setAdapter(ArrayAdapter.createFromResource(this, R.array.hotel_children, android.R.layout.simple_spinner_item));

        // Each selection requests the cities of the country at that position, replacing the
        // current city list when the reply arrives.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BaseRequestData cities = new BaseRequestData(ResponseType.CITYLIST, BaseRequestData.GET, "HotelApi", "HotelCity.aspx");
                cities.getQueryMap().put("opname", "city");
                // position indexes countryCodes, which has no prompt entry, so position 0 is a
                // real country.
                cities.getQueryMap().put("CountryCode", countryCodes.get(position));
                // City requests go to the RetrofitUrl base with App/ appended, unlike the country
                // list request below.
                load(ApiConstants.RetrofitUrl + "App/", cities);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        txtCheckIn.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            // The picker opens on today's date. The result is shown as day/month/year with
            // two-digit day and month. The picker's month is zero-based, so one is added and month
            // index 0 prints as 01.
            DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, day) ->
                    txtCheckIn.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            // The earliest selectable date is one second before now, so past days can't be picked.
            picker.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
            picker.show();
        });
        findViewById(R.id.btn_search_hotel).setOnClickListener(v -> search());
        findViewById(R.id.txt_hotel_bookings).setOnClickListener(v -> startActivity(new Intent(this, HotelBookingsReport.class)));

        // The country list and token requests start together, and neither waits for the other.
        load(ApiConstants.RetrofitUrl, new BaseRequestData(ResponseType.COUNTRYLIST, BaseRequestData.GET, "HotelApi", "CountryList.aspx"));
        SharedPreferences settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        ApiClient.enqueue(ApiClient.getClient().authenticate(settings.getString("Memberid", ""), settings.getString("Mpin", ""), "password"),
                new ApiResponseListner() {
                    @Override
                    public void onSuccess(String json, SuperCastClass object) {
                        TokenId = ((AuthenticateBean) object).getAccessToken();
                    }

                    @Override
                    public void onFailure(String body) {
                        Toast.makeText(HotelMainActivity.this, body, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(String body) {
                        Toast.makeText(HotelMainActivity.this, body, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Every list request uses this activity as both context and ResponseDelegate, so all replies
     * come back to the three callbacks below.
     */
    private void load(String baseUrl, BaseRequestData data) {
        RequestedServiceDataModel model = new RequestedServiceDataModel(baseUrl, this, this);
        model.setBaseRequestData(data);
        model.execute();
    }

    private void search() {
        // Position 0 is the Select City prompt and -1 means nothing is selected; either one stops
        // the search.
        if (spinnerCity.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Please select a city", Toast.LENGTH_SHORT).show();
            return;
        }
        if (txtCheckIn.getText().length() == 0) {
            Toast.makeText(this, "Please select check-in date", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, HotelSearchActivity.class);
        intent.putExtra("CheckInDate", txtCheckIn.getText().toString());
        // The selected item's text is sent as it is shown, not its position.
        intent.putExtra("NoOfNights", spinnerNights.getSelectedItem().toString());
        // Positions index the code lists filled in onSuccess, and the city check above rules out
        // the empty prompt id.
        intent.putExtra("CountryCode", countryCodes.get(spinnerCountry.getSelectedItemPosition()));
        intent.putExtra("CityId", cityIds.get(spinnerCity.getSelectedItemPosition()));
        // The search asks for all results (it sends ResultCount null whatever it is given).
        intent.putExtra("ResultCount", (String) null);
        intent.putExtra("PreferredCurrency", "INR");
        // The guests are the member's customers in India.
        intent.putExtra("GuestNationality", "IN");
        intent.putExtra("NoOfRooms", spinnerRooms.getSelectedItem().toString());
        intent.putExtra("NoOfAdults", spinnerAdults.getSelectedItem().toString());
        intent.putExtra("NoOfChild", spinnerChildren.getSelectedItem().toString());
        intent.putExtra("TokenId", TokenId);
        intent.putExtra("countryCode", "IN");
        startActivity(intent);
    }

    @Override
    public void onSuccess(String result, BaseRequestData baseRequestData) {
        // The tag set when the request was built tells the two lists apart. Any tag other than
        // COUNTRYLIST is treated as the city list.
        boolean countries = baseRequestData.getTag() == ResponseType.COUNTRYLIST;
        ArrayList<String> ids = countries ? countryCodes : cityIds;
        ArrayList<String> names = new ArrayList<>();
        // The target list is cleared before refilling, so repeated country changes don't pile up
        // stale ids.
        ids.clear();
        // Only the city list gets a prompt row. Its empty id keeps cityIds aligned with the
        // spinner positions.
        if (!countries) {
            ids.add("");
            names.add("Select City");
        }
        try {
            JSONArray rows = new JSONObject(result).getJSONArray(countries ? "CountryList" : "CityList");
            for (int i = 0; i < rows.length(); i++) {
                ids.add(rows.getJSONObject(i).getString(countries ? "CountryCode" : "CityId"));
                names.add(rows.getJSONObject(i).getString(countries ? "CountryName" : "CityName"));
            }
        } catch (JSONException e) {
            // On a parse error the rows added so far are kept, and the spinner below still gets
            // that partial list.
            Toast.makeText(this, "Could not load the list", Toast.LENGTH_SHORT).show();
        }
        (countries ? spinnerCountry : spinnerCity).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
    }

    @Override
    public void onFailure(String result, BaseRequestData baseRequestData) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork(String result, BaseRequestData baseRequestData) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar acts like Back and closes this screen.
        onBackPressed();
        return true;
    }
}
