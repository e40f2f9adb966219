/*
 * Collects one name form per traveller for a chosen flight and sends them all in one booking
 * request. onCreate reads the search's token, trace id and result index, plus the three passenger
 * counts, from the launching Intent. addPassengers inflates a block for each traveller and tags it
 * with its passenger type. Book runs validationCheckBooking, which checks the blocks in screen
 * order and builds a JSON array of passengers. Only when every block passes does bookTicket post
 * the array with the token fields on a worker thread and show the result on the UI thread.
 */
package com.SolbeRa.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;
import com.SolbeRa.Utills.GoogleProgressDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Passenger details for the flight picked in SearchFlightActivity: one block per adult, child and
 * infant. Book sends the booking; the ticket is paid from the member's wallet.
 */
public class BookingDetails extends AppCompatActivity {
    /**
     * Passed unchanged into the booking request; they come from the Intent and are not checked
     * here.
     */
    private String TokenId, TraceId, ResultIndex;
    private LinearLayout passengerLayout;
    private final ArrayList<View> passengerViews = new ArrayList<>();
    private GoogleProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Passenger Details");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        TokenId = intent.getStringExtra("TokenId");
        TraceId = intent.getStringExtra("TraceId");
        ResultIndex = intent.getStringExtra("ResultIndex");
        passengerLayout = findViewById(R.id.passenger_layout);
        // Adults are added first, so the first block, and therefore the lead passenger, is an
        // adult whenever AdultCount is above zero.
        addPassengers("Adult", intent.getStringExtra("AdultCount"), 1);
        addPassengers("Child", intent.getStringExtra("ChildCount"), 2);
        addPassengers("Infant", intent.getStringExtra("InfantCount"), 3);
        progressDialog = new GoogleProgressDialog(this);
        findViewById(R.id.btn_book_flight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validationCheckBooking();
            }
        });
    }

    // One block per passenger of the type; the view's tag is its PaxType (1 adult, 2 child, 3 infant).
    private void addPassengers(String label, String count, int paxType) {
        // The count arrives as text; "0" adds no block, and text that is not a whole number throws
        // here during onCreate.
        for (int i = 0; i < Integer.parseInt(count); i++) {
            View view = getLayoutInflater().inflate(R.layout.child_add_dyamically_hotel, passengerLayout, false);
            ((TextView) view.findViewById(R.id.txt_child_count)).setText(label + " " + (i + 1));
            ((Spinner) view.findViewById(R.id.spinner_child_title)).setAdapter(new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.Firstnamespinner)));
            // Stored as an Integer, so it goes into the JSON as a number.
            view.setTag(paxType);
            passengerLayout.addView(view);
            // passengerViews keeps the blocks in the order they were added, which is the order
            // validation walks and the server receives.
            passengerViews.add(view);
        }
    }

    private void validationCheckBooking() {
        JSONArray passengers = new JSONArray();
        try {
            for (View view : passengerViews) {
                Spinner title = view.findViewById(R.id.spinner_child_title);
                String firstName = ((EditText) view.findViewById(R.id.et_child_first_name)).getText().toString().trim();
                String lastName = ((EditText) view.findViewById(R.id.et_child_last_name_hotel)).getText().toString().trim();
                // Position 0 of the title spinner is never accepted as a title.
                if (title.getSelectedItemPosition() == 0) {
                    Toast.makeText(this, "Please Select To Title", Toast.LENGTH_SHORT).show();
                    // The first failing block ends the whole check with its toast, so nothing is
                    // sent until every block is filled in.
                    return;
                } else if (TextUtils.isEmpty(firstName)) {
                    Toast.makeText(this, getResources().getString(R.string.please_enter_firstname), Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(lastName)) {
                    Toast.makeText(this, getResources().getString(R.string.please_enter_lastname), Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject passenger = new JSONObject();
                passenger.put("Title", title.getSelectedItem().toString());
                passenger.put("FirstName", firstName);
                passenger.put("LastName", lastName);
                // Age is sent as typed and may be empty; it is not checked.
                passenger.put("Age", ((EditText) view.findViewById(R.id.et_child_age_hotel)).getText().toString().trim());
                passenger.put("PaxType", view.getTag());
                // True only for the first passenger added, because the array is still empty at
                // that point; every later passenger gets false.
                passenger.put("LeadPassenger", passengers.length() == 0);
                passengers.put(passenger);
            }
        } catch (JSONException e) {
            // A failure while building the JSON cancels the booking.
            e.printStackTrace();
            return;
        }
        bookTicket(passengers.toString());
    }

    private void bookTicket(String passengers) {
        progressDialog.show();
        String mcode = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE).getString("MyCode", "");
        final ArrayList<String> key = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid",
                "TokenId", "TraceId", "ResultIndex", "Passengers"));
        final ArrayList<String> data = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "FlightBook", mcode,
                ApiConstants.deviceid, TokenId, TraceId, ResultIndex, passengers));
        new Thread() {
            @Override
            public void run() {
                try {
                    // The response is waited on with get(), which is why this runs off the UI
                    // thread.
                    String response = new GetResponce(BookingDetails.this, key, data).execute().get().toString();
                    progressDialog.dismiss();
                    final JSONObject object = new JSONObject(response);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // optString returns an empty string for a missing key. A reply without
                            // Status therefore counts as a failure, and a success without PNR or
                            // BookingId still shows the dialog with those parts blank.
                            if (object.optString("Status").equals("1")) {
                                new AlertDialog.Builder(BookingDetails.this)
                                        .setTitle("Ticket Booked")
                                        .setMessage("PNR: " + object.optString("PNR") + "\nBooking Id: "
                                                + object.optString("BookingId") + "\n" + object.optString("Message"))
                                        .setPositiveButton("OK", null)
                                        .show();
                            } else {
                                Toast.makeText(BookingDetails.this, object.optString("Message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including a reply that is not JSON, is only logged; the user
                    // gets no message.
                    Log.e("BookingDetails", "booking", e);
                }
            }
        }.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
