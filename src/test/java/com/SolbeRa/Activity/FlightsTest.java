/*
 * Tests flight search, results, booking and ticket cancellation against seeded routes. results
 * skips the search form. It authenticates synchronously with the saved member id and Mpin to get a
 * token, builds the intent the results screen reads, and starts that screen. For any destination
 * but GOI it then waits until every adapter item has a row. The form test checks validation and
 * the exact extras the form sends; the results tests check rows, durations and fares. Booking
 * debits the wallet, and cancellation changes a ticket's status.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.Utills.ApiClient;
import com.SolbeRa.stub.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Flights against the stub's seed: DEL-BOM daily (one direct, one via AMD) and BOM-DEL daily
 * (one direct, one via JAI); nothing flies to GOI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FlightsTest {

    /**
     * The Robolectric application, whose LoginPrefs hold the login used to get tokens.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        // Runs before each test; the booking test then swaps the login for another member.
        TestSupport.loginAsSeededMember(context);
    }

    /**
     * counts are adults, children and infants, as strings; a null returnDate makes a one-way
     * search.
     */
    private SearchFlightActivity results(String destination, String returnDate, String... counts) throws Exception {
        SharedPreferences login = context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        // execute runs the call on the test thread and waits for it; the access token from the
        // body goes into the TokenId extra.
        String token = ApiClient.getClient().authenticate(login.getString("Memberid", ""), login.getString("Mpin", ""),
                "password").execute().body().getAccessToken();
        // JourneyType "1" is one-way and "2" a return; for a one-way search PreferredArrivalTime
        // repeats the departure day.
        Intent intent = new Intent(context, SearchFlightActivity.class)
                .putExtra("AdultCount", counts[0]).putExtra("ChildCount", counts[1]).putExtra("InfantCount", counts[2])
                .putExtra("JourneyType", returnDate == null ? "1" : "2").putExtra("TokenId", token)
                .putExtra("Origin", "DEL").putExtra("Destination", destination).putExtra("FlightCabinClass", "1")
                .putExtra("PreferredDepartureTime", "2027-03-10")
                .putExtra("PreferredArrivalTime", returnDate == null ? "2027-03-10" : returnDate);
        SearchFlightActivity activity = Robolectric.buildActivity(SearchFlightActivity.class, intent).setup().get();
        // No flights come back for GOI, so there is no row count to wait on; that test waits for
        // the no-result text instead.
        if (!destination.equals("GOI")) {
            RecyclerView list = activity.findViewById(R.id.getsearchflight);
            // Waits until all items are laid out, which the tall window allows, so the screen text
            // includes every row.
            TestSupport.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        }
        return activity;
    }

    @Test
    public void searchFormRefusesAnEmptyFieldThenOpensTheResultsWithTheirExtras() throws Exception {
        FlightMainActivity form = TestSupport.openFromHome("Flights", FlightMainActivity.class);
        Spinner origin = form.findViewById(R.id.spinner_origin);
        TestSupport.waitUntil(() -> origin.getAdapter() != null);
        // Clicked with nothing chosen: a toast appears and no new activity starts.
        form.findViewById(R.id.btn_search_flight).performClick();
        assertEquals("Please select origin", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        origin.setSelection(1);
        ((Spinner) form.findViewById(R.id.spinner_destination)).setSelection(2);
        // Destination index 2 gives BOM, as the extras asserted below show.
        assertEquals("Delhi (DEL)", origin.getSelectedItem());
        ((EditText) form.findViewById(R.id.et_departure_date)).setText("2027-03-10");
        ((EditText) form.findViewById(R.id.et_adults)).setText("2");
        ((EditText) form.findViewById(R.id.et_children)).setText("0");
        ((EditText) form.findViewById(R.id.et_infants)).setText("0");
        form.findViewById(R.id.btn_search_flight).performClick();
        Intent[] next = new Intent[1];
        // The results screen starts only after the form's own token request answers.
        TestSupport.waitUntil(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(SearchFlightActivity.class.getName(), next[0].getComponent().getClassName());
        // Exactly these keys: besides what results sends, the form adds DirectFlight,
        // OneStopFlight and EndUserIp.
        assertEquals(new HashSet<>(Arrays.asList("AdultCount", "ChildCount", "InfantCount", "JourneyType", "DirectFlight",
                "OneStopFlight", "TokenId", "EndUserIp", "Origin", "Destination", "FlightCabinClass",
                "PreferredDepartureTime", "PreferredArrivalTime")), next[0].getExtras().keySet());
        assertEquals("DEL", next[0].getStringExtra("Origin"));
        assertEquals("BOM", next[0].getStringExtra("Destination"));
        // No return date was entered, so the journey is one-way and the arrival date repeats the
        // departure date.
        assertEquals("1", next[0].getStringExtra("JourneyType"));
        assertEquals("2027-03-10", next[0].getStringExtra("PreferredArrivalTime"));
        // The form fetched a token itself before starting the results.
        assertTrue(next[0].getStringExtra("TokenId").length() > 0);
    }

    @Test
    public void oneWayResultsShowDurationsOfOneAndTwoSegments() throws Exception {
        SearchFlightActivity activity = results("BOM", null, "1", "0", "0");
        // One direct flight and one via AMD.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.getsearchflight)).getAdapter().getItemCount());
        String screen = Screen.text(activity);
        // In the direct row, 06:00 to 08:10 shows as "2h, 10m", followed by the fare.
        assertTrue(screen, screen.contains("101\nY\nDEL\n10 Mar 2027 06:00:00\n2h, 10m\n10 Mar 2027 08:10:00\nBOM\nINR\n\u20b9 2150"));
        // In the row via AMD, 07:30 to 10:50 shows as "3h, 20m".
        assertTrue(screen, screen.contains("DEL\nAMD\n10 Mar 2027 07:30:00\n3h, 20m\n10 Mar 2027 10:50:00\nAMD\nBOM\nINR\n\u20b9 1890"));
    }

    @Test
    public void returnJourneyRowsShowBothLegs() throws Exception {
        SearchFlightActivity activity = results("BOM", "2027-03-12", "1", "0", "0");
        RecyclerView list = activity.findViewById(R.id.getsearchflight);
        assertEquals(2, list.getAdapter().getItemCount());
        // A return search's rows show the return-leg block.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.liearreturntype).getVisibility());
        String screen = Screen.text(activity);
        // The return leg's direct flight: 18:00 to 20:15 gives "2h, 15m".
        assertTrue(screen, screen.contains("BOM\n12 Mar 2027 18:00:00\n2h, 15m\n12 Mar 2027 20:15:00\nDEL\nINR\n\u20b9 2300"));
        // The return leg via JAI.
        assertTrue(screen, screen.contains("BOM\nJAI\n12 Mar 2027 12:00:00\n3h, 30m"));
    }

    @Test
    public void aRouteWithNoFlightsSaysNoResultFound() throws Exception {
        SearchFlightActivity activity = results("GOI", null, "1", "0", "0");
        // Waits on the text, because no list ever fills.
        TestSupport.waitUntil(() -> Screen.text(activity).contains("No Result Found"));
        // The list never gets an adapter.
        assertNull(((RecyclerView) activity.findViewById(R.id.getsearchflight)).getAdapter());
    }

    @Test
    public void bookingGivesEachPassengerABlockAndIssuesATicketFromTheWallet() throws Exception {
        // The distributor books, so the retailer's wallet stays for the other areas' tests.
        context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit()
                .putString("Memberid", "SR1003").putString("MyCode", "SR1003").putString("Mpin", "4321").commit();
        // One adult, one child and one infant, so the booking form gets three passenger blocks.
        SearchFlightActivity activity = results("BOM", null, "1", "1", "1");
        ((RecyclerView) activity.findViewById(R.id.getsearchflight)).getChildAt(0).findViewById(R.id.cardViewlist).performClick();
        // Builds BookingDetails from the intent that the row click started.
        BookingDetails booking = Robolectric.buildActivity(BookingDetails.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        ViewGroup blocks = booking.findViewById(R.id.passenger_layout);
        assertEquals(3, blocks.getChildCount());
        // Blocks come in passenger order, adult then child then infant, each starting with its
        // label.
        String[] names = {"Adult 1", "Child 1", "Infant 1"};
        for (int i = 0; i < 3; i++) {
            View block = blocks.getChildAt(i);
            assertTrue(Screen.text(block).startsWith(names[i]));
            ((Spinner) block.findViewById(R.id.spinner_child_title)).setSelection(1);
            ((EditText) block.findViewById(R.id.et_child_last_name_hotel)).setText("Shah");
            ((EditText) block.findViewById(R.id.et_child_first_name)).setText(i == 2 ? "" : "Meena");
        }
        booking.findViewById(R.id.btn_book_flight).performClick();
        // Refused before any request, as the toast is read right after the click.
        assertEquals("Please enter first name", ShadowToast.getTextOfLatestToast());

        ((EditText) blocks.getChildAt(2).findViewById(R.id.et_child_first_name)).setText("Tara");
        booking.findViewById(R.id.btn_book_flight).performClick();
        // The results screen's progress dialog is an AlertDialog too: wait for the booking's own.
        String[] message = new String[1];
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && (message[0] =
                Screen.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())).startsWith("Ticket Booked"));
        // The whole dialog text must match: a six-character PNR of capitals and digits, a numeric
        // booking id, exactly 4030 debited, any balance, then the OK button.
        assertTrue(message[0], message[0].matches("(?s)Ticket Booked\nPNR: [A-Z0-9]{6}\nBooking Id: \\d+\n"
                + "\u20b9 4030 debited from your wallet. Balance \u20b9 [0-9.]+\nOK\n"));
    }

    @Test
    public void cancelSendsARefundRequestAndTheRowShowsTheNewStatus() throws Exception {
        // Runs as the seeded member logged in by login.
        FlightTickets tickets = TestSupport.openFromHome("Flight Tickets", FlightTickets.class);
        ListView list = tickets.findViewById(R.id.listView);
        // Waits until every ticket has a row, so row can find any PNR.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());
        // This ticket offers no refund button.
        assertEquals(View.GONE, row(list, "ZM8R5T").findViewById(R.id.refundbtn_close).getVisibility());
        // This ticket is booked and debited, so it can be cancelled.
        assertTrue(Screen.text(row(list, "QX4K2P")).contains("Booked\nDebited"));

        row(list, "QX4K2P").findViewById(R.id.refundbtn_close).performClick();
        // After the refund request the row shows PNR, booking id, fare, refund type and the new
        // status.
        TestSupport.waitUntil(() -> Screen.text(list).contains("QX4K2P\n1001\n2150\nRefundable\nRefund Pending"));
        assertEquals("Refund requested for booking 1001", ShadowToast.getTextOfLatestToast());
        // Once a refund is pending, the button is hidden.
        assertEquals(View.GONE, row(list, "QX4K2P").findViewById(R.id.refundbtn_close).getVisibility());
    }

    /**
     * Returns the first laid-out row whose text holds the PNR, or fails the test.
     */
    private static View row(ListView list, String pnr) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.text(list.getChildAt(i)).contains(pnr)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(pnr + " not listed");
    }
}
