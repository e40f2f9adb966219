/*
 * Lets the member search buses between two cities on a date and book a seat on one of the results,
 * all on one screen. onCreate gives the result adapter four lists that stay the same objects for
 * the life of the screen, and requests the bus city list. The city list arrives in onSuccess and
 * feeds both city boxes. search sends BusSearch through send, refills the four lists from a
 * successful answer and redraws the list. A row's Book tap arrives in onItemOnClick, which sends
 * BusBook with that bus's result index and the date of the search shown.
 */
package com.SolbeRa.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Adapter.SearchBusAdapter;
import com.SolbeRa.Beans.BoardingPointsDetailsbean;
import com.SolbeRa.Beans.DroppingPointsDetailsbean;
import com.SolbeRa.Beans.Searchbustbeans;
import com.SolbeRa.Beans.Searchbustbeanscancel;
import com.SolbeRa.R;
import com.SolbeRa.ServerRequest.BaseRequestData;
import com.SolbeRa.ServerRequest.RequestedServiceDataModel;
import com.SolbeRa.ServerRequest.ResponseDelegate;
import com.SolbeRa.ServerRequest.ResponseType;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;
import com.SolbeRa.Utills.GetResponce.Answer;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bus search: the form (cities from the bus city list, journey date) and the route's buses on one
 * screen, through SearchBusAdapter; a row's Book button books a seat on that bus from the wallet.
 */
public class BusSearchActivity extends AppCompatActivity implements ResponseDelegate, SearchBusAdapter.InteractionListener {

    /**
     * UPPER_CAMEL_CASE makes Gson read a field named resultIndex from the JSON key ResultIndex.
     */
    private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();

    /**
     * The four lists are final and handed to the adapter once; fill empties and refills them in
     * place instead of replacing them.
     */
    private final ArrayList<Searchbustbeans> buses = new ArrayList<>();
    private final ArrayList<Searchbustbeanscancel> cancellationPolicies = new ArrayList<>();
    private final ArrayList<BoardingPointsDetailsbean> boardingPoints = new ArrayList<>();
    private final ArrayList<DroppingPointsDetailsbean> droppingPoints = new ArrayList<>();
    private AutoCompleteTextView sourceCity, destinationCity;
    private EditText journeyDate;
    private TextView noRecord;
    private SearchBusAdapter adapter;
    /**
     * searchedDate holds the date of the last successful search and is null until one succeeds.
     */
    private String mcode, searchedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_search_form);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Bus Booking");
        sourceCity = findViewById(R.id.sourceCity);
        destinationCity = findViewById(R.id.destinationCity);
        journeyDate = findViewById(R.id.journeyDate);
        noRecord = findViewById(R.id.no_record);
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        mcode = sharedPreferences.getString("MyCode", "");

        adapter = new SearchBusAdapter(this, buses, cancellationPolicies, boardingPoints, droppingPoints);
        adapter.setListInteractionListener(this);
        RecyclerView busList = findViewById(R.id.busList);
        busList.setLayoutManager(new LinearLayoutManager(this));
        busList.setAdapter(adapter);
        findViewById(R.id.searchBus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        RequestedServiceDataModel cityList = new RequestedServiceDataModel("http://portal.example/App/", this, this);
        // The city list comes back through the ResponseDelegate callbacks below, not through
        // GetResponce.
        cityList.setBaseRequestData(new BaseRequestData(ResponseType.BUSCITYLIST, BaseRequestData.GET, "BusApi", "BusCityList.aspx"));
        cityList.execute();
    }

    @Override
    public void onSuccess(String result, BaseRequestData baseRequestData) {
        ArrayList<String> cities = new ArrayList<>();
        // Each entry's CityName becomes one suggestion, in server order.
        for (JsonElement city : JsonParser.parseString(result).getAsJsonObject().getAsJsonArray("BusCityList")) {
            cities.add(city.getAsJsonObject().get("CityName").getAsString());
        }
        sourceCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cities));
        // Both boxes use the same city names, but each gets its own adapter.
        destinationCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cities));
    }

    @Override
    public void onFailure(String result, BaseRequestData baseRequestData) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork(String result, BaseRequestData baseRequestData) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    private void search() {
        String from = sourceCity.getText().toString().trim();
        String to = destinationCity.getText().toString().trim();
        final String date = journeyDate.getText().toString().trim();
        // Only blank input is rejected; the date is sent in whatever form it was typed.
        if (from.isEmpty() || to.isEmpty() || date.isEmpty()) {
            Toast.makeText(this, "Please enter source, destination and journey date", Toast.LENGTH_SHORT).show();
            return;
        }
        send(Arrays.asList("OperationName", "mcode", "Source", "Destination", "JourneyDate"),
                Arrays.asList("BusSearch", mcode, from, to, date), new Answer() {
                    @Override
                    public void on(JSONObject answer) throws JSONException {
                        // Set only on success, so a later booking uses the date of the results on
                        // screen, not text edited since.
                        searchedDate = date;
                        // The lists are refilled in this order, so a missing later key throws
                        // after the earlier lists have already been replaced.
                        fill(buses, answer, "BusResults", Searchbustbeans[].class);
                        fill(boardingPoints, answer, "BoardingPointsDetails", BoardingPointsDetailsbean[].class);
                        fill(droppingPoints, answer, "DroppingPointsDetails", DroppingPointsDetailsbean[].class);
                        fill(cancellationPolicies, answer, "CancellationPolicies", Searchbustbeanscancel[].class);
                        adapter.notifyDataSetChanged();
                        // Whether the empty message shows depends on the buses alone.
                        noRecord.setVisibility(buses.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private static <T> void fill(ArrayList<T> list, JSONObject answer, String key, Class<T[]> type) throws JSONException {
        list.clear();
        // Gson reads the array into T[], and Arrays.asList wraps it so addAll can copy the rows
        // in.
        list.addAll(Arrays.asList(GSON.fromJson(answer.getJSONArray(key).toString(), type)));
    }

    @Override
    public void onItemOnClick(final int position, List<Searchbustbeans> data1) {
        final Searchbustbeans bus = data1.get(position);
        send(Arrays.asList("OperationName", "mcode", "ResultIndex", "JourneyDate"),
                Arrays.asList("BusBook", mcode, bus.getResultIndex(), searchedDate), new Answer() {
                    @Override
                    public void on(JSONObject answer) throws JSONException {
                        // Only this bean's seat count changes, so only its row is redrawn.
                        bus.setAvailableSeats(answer.getString("AvailableSeats"));
                        adapter.notifyItemChanged(position);
                        Toast.makeText(BusSearchActivity.this, "Seat booked on " + bus.getTravelName() + ", booking id "
                                + answer.getString("BookingId") + ". Wallet balance \u20B9" + answer.getString("Balance"),
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    /** Posts the operation to the portal (GetResponce.post); a Status "1" answer goes to then, any other shows its Message. */
    private void send(List<String> keys, List<String> values, final Answer then) {
        // Arrays.asList lists are fixed-size, so keys and values are copied before url and BaseUrl
        // go in at index 0. Inserting at the same index in both keeps each name aligned with its
        // value; for BusSearch, index 1 then holds OperationName and BusSearch.
        ArrayList<String> key = new ArrayList<>(keys);
        ArrayList<String> data = new ArrayList<>(values);
        key.add(0, "url");
        data.add(0, ApiConstants.BaseUrl);
        GetResponce.post(this, key, data, new Answer() {
            @Override
            public void on(JSONObject answer) throws JSONException {
                // Any status other than "1" shows the server's Message and never calls then; a
                // missing Status throws JSONException.
                if (answer.getString("Status").equals("1")) {
                    then.on(answer);
                } else {
                    Toast.makeText(BusSearchActivity.this, answer.getString("Message"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
