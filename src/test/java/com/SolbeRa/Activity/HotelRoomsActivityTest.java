package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

    @Test
    public void showsTheRoomsAndBookOpensTheBookingWithTheRoom() {
        HotelRoomsActivity rooms = HotelFlow.rooms(0);
        String screen = Screen.text(rooms);
        assertTrue(screen, screen.contains("Deluxe Room with breakfast\n₹ 1680\n₹ 1798"));
        RecyclerView list = rooms.findViewById(R.id.recyclerViewHotelRooms);
        list.getChildAt(1).findViewById(R.id.txt_privacy_policy).performClick();
        assertEquals("Free cancellation until 13/01/2027; the full room price is charged after that.\n",
                Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        list.getChildAt(1).findViewById(R.id.btn_book_hotel).performClick();
        Intent book = shadowOf(rooms).getNextStartedActivity();
        assertEquals(HotelBookingDetails.class.getName(), book.getComponent().getClassName());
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
        list.getChildAt(2).findViewById(R.id.btn_book_hotel).performClick();
        TestSupport.waitUntil(() -> Screen.text(rooms).contains("Room Not available"));
        assertNull(shadowOf(rooms).getNextStartedActivity());
    }
}
