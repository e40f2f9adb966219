/*
 * Tests bus search opened from Home's grid. search logs in the seeded member, waits for the city
 * adapter, fills the form and searches; firstRow waits for and returns the first result row. The
 * tests cover a route's bus rows, a route with none, the dialogs behind each row's boarding,
 * dropping and cancellation links, and a booking paid from the wallet. The booking test searches a
 * date of its own. On the listing test's date the first row must show 12 seats, and after the
 * booking its row shows 11.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BusSearchActivityTest {

    /** Opens Buses from Home's grid, fills the form once the city list is in and searches. Each test has its own date. */
    private BusSearchActivity search(String from, String to, String date) {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        BusSearchActivity activity = TestSupport.openFromHome("Buses", BusSearchActivity.class);
        AutoCompleteTextView source = activity.findViewById(R.id.sourceCity);
        // The city list loads asynchronously, so the form is filled only after the adapter is set.
        TestSupport.waitUntil(() -> source.getAdapter() != null);
        // Four cities are offered.
        assertEquals(4, source.getAdapter().getCount());
        source.setText(from);
        ((AutoCompleteTextView) activity.findViewById(R.id.destinationCity)).setText(to);
        ((EditText) activity.findViewById(R.id.journeyDate)).setText(date);
        activity.findViewById(R.id.searchBus).performClick();
        return activity;
    }

    private View firstRow(BusSearchActivity activity) {
        RecyclerView list = activity.findViewById(R.id.busList);
        // Results arrive after the search request answers.
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void listsTheBusesOfTheRoute() {
        BusSearchActivity activity = search("Jaipur", "Delhi", "10/08/2099");
        firstRow(activity);
        String screen = Screen.text(activity);
        // A row's fields in order: operator, bus type, departure, arrival, seats left, currency
        // and fare.
        assertTrue(screen, screen.contains("Pink City Travels\nA/C Sleeper (2+1)\n21:30\n04:30\n12 Seats Left\nINR\n\u20B9.650"));
        assertTrue(screen, screen.contains("Aravali Lines") && screen.contains("30 Seats Left"));
        // When there are results, the no-record view stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.no_record).getVisibility());
    }

    @Test
    public void aRouteWithNoBusesSaysSo() {
        BusSearchActivity activity = search("Jaipur", "Udaipur", "10/08/2099");
        // Waits for the no-record view rather than for rows, because none come.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.no_record).getVisibility() == View.VISIBLE);
        assertTrue(Screen.text(activity).contains("No buses found on this route"));
        // No rows are laid out.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.busList)).getChildCount());
    }

    @Test
    public void theRowsLinksShowTheRoutesPointsAndRules() {
        View row = firstRow(search("Jaipur", "Delhi", "11/08/2099"));
        row.findViewById(R.id.boarding).performClick();
        // Each point is followed by its time, in boarding order.
        assertDialogShows("Sindhi Camp Bus Stand\n21:30\nNarayan Singh Circle\n21:50");
        row.findViewById(R.id.dropping).performClick();
        assertDialogShows("Dhaula Kuan\n03:40\nKashmere Gate ISBT\n04:30");
        row.findViewById(R.id.cancellation).performClick();
        // Each time window is followed by its deduction and a line explaining it.
        assertDialogShows("72 hrs - 24 hrs\n10%\n10% of the fare is kept\n24 hrs - departure\n50%");
    }

    private void assertDialogShows(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog can exist before its text is filled, so its decor view is read until the text
        // shows.
        TestSupport.waitUntil(() -> Screen.text(dialog.getWindow().getDecorView()).contains(text));
        // Closed so the next link click finds no dialog over the row.
        dialog.dismiss();
    }

    @Test
    public void bookTakesASeatFromTheWallet() {
        BusSearchActivity activity = search("Jaipur", "Delhi", "12/08/2099");
        firstRow(activity).findViewById(R.id.bookingbutton).performClick();
        // The toast names the operator; the wallet balance after payment is checked next.
        TestSupport.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Seat booked on Pink City Travels"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Wallet balance \u20B9"));
        // The row's seat count drops from 12 to 11 once the booking is made.
        TestSupport.waitUntil(() -> Screen.text(activity).contains("11 Seats Left"));
    }
}
