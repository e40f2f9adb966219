/*
 * Robolectric tests for the hotel bookings report, opened from the search form's link. The helper
 * holds the server's bookings-list answer on a latch until a progress dialog is showing, then
 * releases it. Before each test the report is opened this way. Rows are found by booking id, and
 * the cancel flow reloads the list the same way. Tests cover the details dialog, a cancel with a
 * remark that changes the row's status and hides its close button, that a reused row shows the
 * button again, and an empty remark that leaves the cancel dialog open.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HotelBookingsReportTest {

    private HotelBookingsReport report;

    /**
     * Runs the steps while the stub holds the bookings list back until the screen shows its loading
     * dialog, which it cannot do while its main thread waits for that list.
     */
    private static void loadingShowsWhileTheListIsOnItsWay(Runnable steps) throws Exception {
        CountDownLatch shown = new CountDownLatch(1);
        TestSupport.whileServerAnswers("/App/HotelApi/HotelCity.aspx", (body, real) -> {
            // The stub's thread waits up to 5 seconds. If the latch never opens it still answers
            // after the timeout, because await's result is ignored.
            shown.await(5, TimeUnit.SECONDS);
            return real.call();
        }, () -> {
            try {
                steps.run();
                TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
            } finally {
                // Counting down in finally releases the held answer even when the steps or the
                // wait fail, so the stub does not sit out its full timeout.
                shown.countDown();
            }
        });
    }

    /** The report, opened from the form's link. */
    @Before
    public void open() throws Exception {
        HotelMainActivity form = HotelFlow.form();
        // The report is created inside the held window, so its first list request is the one kept
        // back until the progress dialog shows.
        loadingShowsWhileTheListIsOnItsWay(() -> {
            form.findViewById(R.id.txt_hotel_bookings).performClick();
            report = HotelFlow.next(form, HotelBookingsReport.class);
        });
    }

    private View row(String bookingId) {
        ListView list = report.findViewById(R.id.list_searchbus);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        // The booking id's text view sits directly in its row, so its parent is the whole row.
        return (View) HotelFlow.withText(list, bookingId).getParent();
    }

    @Test
    public void showsABookingsDetailsAndCancelsItWithARemark() throws Exception {
        row("500001").findViewById(R.id.btn_details).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        String details = Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(details, details.contains("Coconut Grove Inn") && details.contains("Asha Verma") && details.contains("₹ 1600"));
        ShadowDialog.getLatestDialog().dismiss();

        row("500001").findViewById(R.id.btn_close).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((EditText) cancel.findViewById(R.id.et_cancel_remark)).setText("Plans changed");
        // Sending the cancel reloads the bookings list, so the same hold is needed for its
        // progress dialog.
        loadingShowsWhileTheListIsOnItsWay(() -> cancel.findViewById(R.id.btn_cancel_booking).performClick());
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Booking Canceled", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        // The row is looked up again on each check, because the reload may rebuild the list's
        // views.
        TestSupport.waitUntil(() -> "Cancelled".equals(((TextView) row("500001").findViewById(R.id.txt_hotel_booking_status)).getText().toString()));
        assertEquals(View.GONE, row("500001").findViewById(R.id.btn_close).getVisibility());

        // The cancelled booking's row, reused for an active booking, shows its close button again.
        ListView list = report.findViewById(R.id.list_searchbus);
        // The cancelled booking's row view is passed below as convertView, so the adapter must
        // reset the close button it hid.
        View reused = list.getAdapter().getView(list.getPositionForView(row("500001")), null, list);
        reused = list.getAdapter().getView(list.getPositionForView(row("500002")), reused, list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.btn_close).getVisibility());
    }

    @Test
    public void anEmptyRemarkOnlyShakesTheField() {
        row("500002").findViewById(R.id.btn_close).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.btn_cancel_booking).performClick();
        // A non-null animation on the remark field is the only sign the empty remark was refused.
        assertNotNull(cancel.findViewById(R.id.et_cancel_remark).getAnimation());
        assertTrue(cancel.isShowing());
        // The cancel dialog is still the latest one, so no progress or result dialog opened.
        assertSame(cancel, ShadowDialog.getLatestDialog());
    }
}
