/*
 * Robolectric tests for the hotel booking form, reached by booking a room through the flow
 * HotelFlow drives. One test reads the bottom menu's details, policy and price dialogs. It then
 * fills one adult and one child, is refused while the adult's first name is blank, and meets an
 * unreadable server answer before a booking succeeds and returns to the search form. The other
 * test reopens the form for two rooms and captures the request body, checking that each room
 * carries its own adult and child in order.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HotelBookingDetailsTest {

    /**
     * Selecting a menu item opens a dialog; this reads all of its text and dismisses it so it is
     * not still open behind the next dialog.
     */
    private static String dialog(BottomNavigationView menu, int item) {
        menu.setSelectedItemId(item);
        String text = Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().dismiss();
        return text;
    }

    private static void type(View block, int field, String text) {
        ((EditText) block.findViewById(field)).setText(text);
    }

    @Test
    public void booksTheRoomForItsGuestsAndReturnsToTheForm() throws Exception {
        HotelRoomsActivity rooms = HotelFlow.rooms(1);
        ((RecyclerView) rooms.findViewById(R.id.recyclerViewHotelRooms)).getChildAt(0).findViewById(R.id.btn_book_hotel).performClick();
        // rooms(1) searched for one child, so the form lists one adult block and one child block.
        HotelBookingDetails booking = HotelFlow.next(rooms, HotelBookingDetails.class);
        BottomNavigationView menu = booking.findViewById(R.id.navigation);
        assertTrue(dialog(menu, R.id.action_hotel_details).contains("Amber Courtyard Inn\n2 Amer Road, Jaipur\nCheck-in\n15/01/2027\nCheck-out\n16/01/2027"));
        assertTrue(dialog(menu, R.id.action_hotel_policy).contains("Check-in from 12:00"));
        assertTrue(dialog(menu, R.id.action_hotel_price_tax).contains("Room price\n₹ 1200\nTax\n₹ 144"));

        ViewGroup guests = booking.findViewById(R.id.layout_list);
        assertEquals(2, guests.getChildCount());
        View adult = guests.getChildAt(0);
        View child = guests.getChildAt(1);
        ((Spinner) adult.findViewById(R.id.spinner_adult_title_hotel)).setSelection(1);
        type(adult, R.id.et_adult_last_name_hotel, "Verma");
        type(adult, R.id.et_mobile_hotel, "9876500001");
        type(adult, R.id.et_email_hotel, "asha@example.com");
        ((Spinner) child.findViewById(R.id.spinner_child_title)).setSelection(5);
        type(child, R.id.et_child_first_name, "Anu");
        type(child, R.id.et_child_last_name_hotel, "Verma");
        type(child, R.id.et_child_age_hotel, "6");
        menu.setSelectedItemId(R.id.action_hotel_book);
        // The adult's first name is still blank, so validation stops the booking with this toast.
        assertEquals("Please enter first name", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the price dialog dismissed above, so a false isShowing()
        // means the refused booking opened no dialog.
        assertFalse("no booking is sent", ShadowDialog.getLatestDialog().isShowing());

        type(adult, R.id.et_hotel_adult_first_name, "Asha");
        // The stub replaces the booking answer with text that is not JSON, and the form must show
        // its server error dialog.
        TestSupport.whileServerAnswers("/PartnerApp/HotelApi/BookRoom.aspx", (body, real) -> "not json", () -> {
            menu.setSelectedItemId(R.id.action_hotel_book);
            TestSupport.waitUntil(() -> Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The server did not answer"));
        });
        ShadowDialog.getLatestDialog().dismiss();
        // Outside whileServerAnswers the booking gets the server's real answer, so the same form
        // can now book.
        menu.setSelectedItemId(R.id.action_hotel_book);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your Hotel Successfully Confirmed", done.getContentText());
        // Confirming the success dialog leads back to the search form.
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(HotelMainActivity.class.getName(), shadowOf(booking).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendsEachRoomItsOwnGuestsWithChildrenAsChildren() throws Exception {
        HotelRoomsActivity rooms = HotelFlow.rooms(1);
        ((RecyclerView) rooms.findViewById(R.id.recyclerViewHotelRooms)).getChildAt(0).findViewById(R.id.btn_book_hotel).performClick();
        // As the form sends it for two rooms of one adult and one child each.
        Intent twoRooms = shadowOf(rooms).getNextStartedActivity().putExtra("NoOfRooms", "2");
        // Overriding NoOfRooms to "2" on the intent the rooms screen started builds a form for two
        // rooms without a second search.
        HotelBookingDetails booking = Robolectric.buildActivity(HotelBookingDetails.class, twoRooms).setup().get();
        ViewGroup guests = booking.findViewById(R.id.layout_list);
        // The first two pairs are the adults of rooms 0 and 1, the last two their children; the
        // non-ASCII letter in the first name also passes through the JSON body.
        String[][] names = {{"Zoë", "Verma"}, {"Ravi", "Rao"}, {"Anu", "Verma"}, {"Mira", "Rao"}};
        for (int i = 0; i < 2; i++) {
            // Adults come first in the layout, children after them: for two rooms, adults sit at 0
            // and 1 and children at 2 and 3.
            View adult = guests.getChildAt(i);
            ((Spinner) adult.findViewById(R.id.spinner_adult_title_hotel)).setSelection(1);
            type(adult, R.id.et_hotel_adult_first_name, names[i][0]);
            type(adult, R.id.et_adult_last_name_hotel, names[i][1]);
            // The numbers come out as 9876500000 and 9876500001.
            type(adult, R.id.et_mobile_hotel, "987650000" + i);
            type(adult, R.id.et_email_hotel, "guest" + i + "@example.com");
            View child = guests.getChildAt(2 + i);
            ((Spinner) child.findViewById(R.id.spinner_child_title)).setSelection(5);
            type(child, R.id.et_child_first_name, names[2 + i][0]);
            type(child, R.id.et_child_last_name_hotel, names[2 + i][1]);
            type(child, R.id.et_child_age_hotel, "6");
        }
        AtomicReference<JsonObject> sent = new AtomicReference<>();
        TestSupport.whileServerAnswers("/PartnerApp/HotelApi/BookRoom.aspx", (body, real) -> {
            // Only the request body is kept; the "not json" answer means no booking is completed.
            sent.set(JsonParser.parseString(body).getAsJsonObject());
            return "not json";
        }, () -> {
            ((BottomNavigationView) booking.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_hotel_book);
            // The wait ends as soon as the stub has seen the request, before the form handles the
            // bad answer.
            TestSupport.waitUntil(() -> sent.get() != null);
        });
        JsonArray booked = sent.get().getAsJsonArray("HotelRoomsDetails");
        assertEquals(2, booked.size());
        for (int room = 0; room < 2; room++) {
            // Room r should hold adult r and then child r, so names[r] and names[2 + r] are the
            // first names expected.
            JsonArray roomGuests = booked.get(room).getAsJsonObject().getAsJsonArray("HotelPassenger");
            assertEquals(2, roomGuests.size());
            JsonObject adult = roomGuests.get(0).getAsJsonObject();
            JsonObject child = roomGuests.get(1).getAsJsonObject();
            assertEquals(names[room][0], adult.get("FirstName").getAsString());
            assertTrue(adult.get("LeadPassenger").getAsBoolean());
            assertEquals(names[2 + room][0], child.get("FirstName").getAsString());
            // The child has a PaxType of 2, and only the adult is asserted to be the lead
            // passenger.
            assertEquals(2, child.get("PaxType").getAsInt());
        }
    }
}
