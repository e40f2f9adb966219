package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HotelBookingsReportTest {

    private HotelBookingsReport report;

    /** The report, opened from the form's link. */
    private View row(String bookingId) {
        if (report == null) {
            HotelMainActivity form = HotelFlow.form();
            form.findViewById(R.id.txt_hotel_bookings).performClick();
            report = HotelFlow.next(form, HotelBookingsReport.class);
        }
        ListView list = report.findViewById(R.id.list_searchbus);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        return (View) HotelFlow.withText(list, bookingId).getParent();
    }

    @Test
    public void showsABookingsDetailsAndCancelsItWithARemark() {
        row("500001").findViewById(R.id.btn_details).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        String details = Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(details, details.contains("Coconut Grove Inn") && details.contains("Asha Verma") && details.contains("₹ 1600"));
        ShadowDialog.getLatestDialog().dismiss();

        row("500001").findViewById(R.id.btn_close).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((EditText) cancel.findViewById(R.id.et_cancel_remark)).setText("Plans changed");
        cancel.findViewById(R.id.btn_cancel_booking).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Booking Canceled", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        TestSupport.waitUntil(() -> "Cancelled".equals(((TextView) row("500001").findViewById(R.id.txt_hotel_booking_status)).getText().toString()));
        assertEquals(View.GONE, row("500001").findViewById(R.id.btn_close).getVisibility());
    }

    @Test
    public void anEmptyRemarkOnlyShakesTheField() {
        row("500002").findViewById(R.id.btn_close).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.btn_cancel_booking).performClick();
        assertNotNull(cancel.findViewById(R.id.et_cancel_remark).getAnimation());
        assertTrue(cancel.isShowing());
        assertSame(cancel, ShadowDialog.getLatestDialog());
    }
}
