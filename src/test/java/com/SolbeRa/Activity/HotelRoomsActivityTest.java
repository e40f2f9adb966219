/*
 * Robolectric tests for the hotel rooms screen, reached through HotelFlow's Jaipur search. They
 * check the listed rooms, the second room's cancellation policy dialog and the extras Book sends.
 * They also check that an on-request room is not bookable. Through whileServerAnswers on the rooms
 * endpoint, they edit or break the answer: one room loses its tax and another its amenities, the
 * answer is not JSON, or the call throws. Each case checks what the screen lists or how it reports
 * the failure.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HotelRoomsActivityTest {

    /**
     * The stub matches this path to rewrite or replace the rooms answer.
     */
    private static final String ROOMS = "/App/HotelApi/GetHotelrooms.aspx";

    @Test
    public void showsTheRoomsAndBookOpensTheBookingWithTheRoom() {
        HotelRoomsActivity rooms = HotelFlow.rooms(0);
        String screen = Screen.text(rooms);
        // The text reads the room's name, then its two prices, each on its own line.
        assertTrue(screen, screen.contains("Deluxe Room with breakfast\n₹ 1680\n₹ 1798"));
        RecyclerView list = rooms.findViewById(R.id.recyclerViewHotelRooms);
        // Child 1 is the second room, whose policy text fills the dialog as a single line.
        list.getChildAt(1).findViewById(R.id.txt_privacy_policy).performClick();
        assertEquals("Free cancellation until 13/01/2027; the full room price is charged after that.\n",
                Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        list.getChildAt(1).findViewById(R.id.btn_book_hotel).performClick();
        Intent book = shadowOf(rooms).getNextStartedActivity();
        assertEquals(HotelBookingDetails.class.getName(), book.getComponent().getClassName());
        // The second row, at child index 1, sends RoomIndex "2".
        assertEquals("2", book.getStringExtra("RoomIndex"));
        assertEquals("Deluxe Room", book.getStringExtra("RoomTypeName"));
        assertEquals("1680", book.getStringExtra("RoomPrice"));
        assertEquals("Amber Courtyard Inn", book.getStringExtra("hotelName"));
        assertNotNull(book.getStringExtra("TraceId"));
    }

    @Test
    public void aRoomOnRequestIsNotAvailable() {
        HotelRoomsActivity rooms = HotelFlow.rooms(0);
        RecyclerView list = rooms.findViewById(R.id.recyclerViewHotelRooms);
        // Child 2 is the third room, the one on request; its Book shows a message and starts
        // nothing.
        list.getChildAt(2).findViewById(R.id.btn_book_hotel).performClick();
        TestSupport.waitUntil(() -> Screen.text(rooms).contains("Room Not available"));
        assertNull(shadowOf(rooms).getNextStartedActivity());
    }

    @Test
    public void aRoomWithNoAmenitiesIsListedAndOneWithoutItsTaxIsLeftOut() throws Exception {
        HotelSearchActivity results = HotelFlow.search("Jaipur", 0);
        RecyclerView list = results.findViewById(R.id.recyclerViewHotelSearch);
        TestSupport.waitUntil(() -> list.getChildCount() > 1);
        // The first room (Standard) without its Tax, the second (Deluxe) with no amenities.
        TestSupport.whileServerAnswers(ROOMS, (body, real) -> real.call().replaceFirst("\"Tax\":\\d+,", "")
                .replace("[\"Free WiFi\",\"Breakfast\"]", "[]"), () -> {
            // The second result's Book is clicked again inside the stub window, so the rooms
            // request gets the edited answer.
            list.getChildAt(1).findViewById(R.id.btn_book_hotel).performClick();
            HotelRoomsActivity rooms = HotelFlow.next(results, HotelRoomsActivity.class);
            RecyclerView roomList = rooms.findViewById(R.id.recyclerViewHotelRooms);
            // Two rows rather than three means the room without Tax was left out while the one
            // with no amenities stayed.
            TestSupport.waitUntil(() -> roomList.getChildCount() == 2);
            String screen = Screen.text(rooms);
            assertTrue(screen, screen.contains("Deluxe Room with breakfast") && screen.contains("Suite with lounge access"));
            assertFalse(screen, screen.contains("Standard Room"));
        });
    }

    @Test
    public void aFailedRoomRequestStopsTheShimmerAndSaysSo() throws Exception {
        HotelSearchActivity results = HotelFlow.search("Jaipur", 0);
        RecyclerView list = results.findViewById(R.id.recyclerViewHotelSearch);
        TestSupport.waitUntil(() -> list.getChildCount() > 1);
        // An answer that is no JSON object, then the error a failing server answers.
        for (TestSupport.Answer answer : new TestSupport.Answer[]{(body, real) -> "not json", (body, real) -> {
            throw new Exception("down");
        }}) {
            // Both answers reopen the rooms screen from the same results list, so each case gets a
            // fresh screen and request.
            TestSupport.whileServerAnswers(ROOMS, answer, () -> {
                list.getChildAt(1).findViewById(R.id.btn_book_hotel).performClick();
                HotelRoomsActivity rooms = HotelFlow.next(results, HotelRoomsActivity.class);
                TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                assertTrue(Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The server did not answer"));
                // After the failure the shimmer is hidden and the rooms layout is shown again.
                assertEquals(View.GONE, rooms.findViewById(R.id.shimmer_view_container).getVisibility());
                assertEquals(View.VISIBLE, rooms.findViewById(R.id.rl_hotel_search).getVisibility());
                // Dismissing the error dialog makes the next pass wait for a new one instead of
                // finding this one still showing.
                ShadowDialog.getLatestDialog().dismiss();
            });
        }
    }
}
