/*
 * A Robolectric test of the hotel search form. It clicks Search with no city and then with no
 * check-in date, and each time expects a toast and no started activity. It then picks 15/01/2027
 * in the date picker and two nights, and checks each extra the results intent carries. Last, the
 * bookings link opens the bookings report.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HotelMainActivityTest {

    @Test
    public void searchOpensTheResultsWithTheFormsValuesAndTheToken() {
        HotelMainActivity form = HotelFlow.form();
        form.findViewById(R.id.btn_search_hotel).performClick();
        // Validation checks the city first, so this toast comes before the date's.
        assertEquals("Please select a city", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.spinner_city)).setSelection(2);
        form.findViewById(R.id.btn_search_hotel).performClick();
        assertEquals("Please select check-in date", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        form.findViewById(R.id.txt_check_in).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so (2027, 0, 15) is shown as 15/01/2027.
        picker.updateDate(2027, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView checkIn = form.findViewById(R.id.txt_check_in);
        // The check-in text is filled by the picker's listener, so the test waits for it before
        // searching.
        TestSupport.waitUntil(() -> checkIn.length() > 0);
        ((Spinner) form.findViewById(R.id.spinner_nights)).setSelection(1);
        form.findViewById(R.id.btn_search_hotel).performClick();
        Intent search = shadowOf(form).getNextStartedActivity();
        assertEquals(HotelSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("15/01/2027", search.getStringExtra("CheckInDate"));
        assertEquals("2", search.getStringExtra("NoOfNights"));
        assertEquals("IN", search.getStringExtra("CountryCode"));
        assertEquals("144306", search.getStringExtra("CityId"));
        // Rooms and children were left untouched, so their defaults of 1 and 0 are sent.
        assertEquals("1", search.getStringExtra("NoOfRooms"));
        assertEquals("0", search.getStringExtra("NoOfChild"));
        assertNotNull(search.getStringExtra("TokenId"));

        form.findViewById(R.id.txt_hotel_bookings).performClick();
        assertEquals(HotelBookingsReport.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
