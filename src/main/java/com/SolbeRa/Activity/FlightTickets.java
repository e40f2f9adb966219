/*
 * Shows the signed-in member's flight tickets and lets a row request a refund. getList posts the
 * FlightTicketList operation on a worker thread, using the member code from the login preferences.
 * It turns each row into a RefundflightTicketBean and sets a new adapter on the UI thread. The
 * adapter reports a row tap to onItemOnClick, which posts FlightRefund with that ticket's
 * BookingId and TicketId. When the reply's Status is "1", it calls getList again to rebuild the
 * list. Both requests share one progress dialog.
 */
package com.SolbeRa.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.SolbeRa.Adapter.RefundFlightTicketAdapter;
import com.SolbeRa.Beans.RefundflightTicketBean;
import com.SolbeRa.R;
import com.SolbeRa.Utills.ApiConstants;
import com.SolbeRa.Utills.GetResponce;
import com.SolbeRa.Utills.GoogleProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The member's flight tickets; cancel on a row sends a refund request for that ticket and the
 * list is loaded again to show its new status.
 */
public class FlightTickets extends AppCompatActivity implements RefundFlightTicketAdapter.InteractionListener {
    private ListView listView;
    private GoogleProgressDialog progressDialog;
    /**
     * The member code is read once in onCreate. If it is absent it becomes an empty string, which
     * is still sent.
     */
    private String mcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_tickets);
        Toolbar toolbar = findViewById(R.id.toolbar);
        listView = findViewById(R.id.listView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Flight Tickets");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mcode = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE).getString("MyCode", "");
        progressDialog = new GoogleProgressDialog(this);
        getList();
    }

    private void getList() {
        progressDialog.show();
        // Keys and values are parallel lists: the i-th key is sent with the i-th value, so their
        // order must match.
        final ArrayList<String> key = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid"));
        final ArrayList<String> data = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "FlightTicketList", mcode, ApiConstants.deviceid));
        new Thread() {
            @Override
            public void run() {
                try {
                    // The worker thread blocks on get() until GetResponce finishes, so the UI
                    // thread is not held while waiting.
                    String response = new GetResponce(FlightTickets.this, key, data).execute().get().toString();
                    progressDialog.dismiss();
                    // A reply without a FlightTicketList array throws into the catch below, where
                    // it is logged and the list on screen is left as it was.
                    JSONArray rows = new JSONObject(response).getJSONArray("FlightTicketList");
                    final List<RefundflightTicketBean> tickets = new ArrayList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        RefundflightTicketBean ticket = new RefundflightTicketBean();
                        // Every field is read with getString, so a single row missing any of these
                        // keys aborts the whole list.
                        ticket.setId(row.getString("id"));
                        ticket.setBookingId(row.getString("BookingId"));
                        ticket.setPNR(row.getString("PNR"));
                        ticket.setTicketId(row.getString("TicketId"));
                        ticket.setAirPublishFee(row.getString("AirPublishFee"));
                        ticket.setFlightStatus(row.getString("FlightStatus"));
                        ticket.setAmountstatus(row.getString("amountstatus"));
                        ticket.setAddedon(row.getString("addedon"));
                        tickets.add(ticket);
                    }
                    // Views are touched only on the UI thread. Each load replaces the adapter
                    // rather than updating it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty result still gets a new adapter, which clears any rows
                            // shown before.
                            if (tickets.isEmpty()) {
                                Toast.makeText(FlightTickets.this, "No Ticket Found", Toast.LENGTH_SHORT).show();
                            }
                            RefundFlightTicketAdapter adapter = new RefundFlightTicketAdapter(FlightTickets.this, tickets);
                            adapter.setListInteractionListener(FlightTickets.this);
                            listView.setAdapter(adapter);
                        }
                    });
                } catch (Exception e) {
                    Log.e("FlightTickets", "ticket list", e);
                }
            }
        }.start();
    }

    @Override
    public void onItemOnClick(int position, List<RefundflightTicketBean> tickets) {
        progressDialog.show();
        final ArrayList<String> key = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode", "deviceid", "BookingId", "TicketId"));
        final ArrayList<String> data = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "FlightRefund", mcode,
                ApiConstants.deviceid, tickets.get(position).getBookingId(), tickets.get(position).getTicketId()));
        new Thread() {
            @Override
            public void run() {
                try {
                    String response = new GetResponce(FlightTickets.this, key, data).execute().get().toString();
                    progressDialog.dismiss();
                    final JSONObject object = new JSONObject(response);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(FlightTickets.this, object.optString("Message"), Toast.LENGTH_SHORT).show();
                            // The Message is shown whatever the outcome, and only Status "1"
                            // reloads the list. optString gives an empty string for a missing key,
                            // so a reply without Status does not reload.
                            if (object.optString("Status").equals("1")) {
                                getList();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("FlightTickets", "refund", e);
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
