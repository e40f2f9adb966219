package com.SolbeRa.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The hotel screens as a user reaches them: Home's grid, the form, the results, the rooms.
 */
public class HotelFlow {

    /** The first view under root that shows exactly this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen that from started last, as Android would open it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The search form, opened from Home's Hotels tile, with its countries and cities loaded. */
    public static HotelMainActivity form() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        HotelMainActivity form = TestSupport.openFromHome("Hotels", HotelMainActivity.class);
        Spinner city = form.findViewById(R.id.spinner_city);
        TestSupport.waitUntil(() -> city.getCount() > 1);
        return form;
    }

    /** The results for the city on 15/01/2027: one night, one room, one adult and these children. */
    public static HotelSearchActivity search(String cityName, int children) {
        HotelMainActivity form = form();
        Spinner city = form.findViewById(R.id.spinner_city);
        for (int i = 0; i < city.getCount(); i++) {
            if (city.getItemAtPosition(i).equals(cityName)) {
                city.setSelection(i);
            }
        }
        ((Spinner) form.findViewById(R.id.spinner_children)).setSelection(children);
        ((TextView) form.findViewById(R.id.txt_check_in)).setText("15/01/2027");
        form.findViewById(R.id.btn_search_hotel).performClick();
        return next(form, HotelSearchActivity.class);
    }

    /** The rooms of Amber Courtyard Inn (Jaipur, Rate 1200), the second result. */
    public static HotelRoomsActivity rooms(int children) {
        HotelSearchActivity results = search("Jaipur", children);
        RecyclerView list = results.findViewById(R.id.recyclerViewHotelSearch);
        TestSupport.waitUntil(() -> list.getChildCount() > 1);
        list.getChildAt(1).findViewById(R.id.btn_book_hotel).performClick();
        HotelRoomsActivity rooms = next(results, HotelRoomsActivity.class);
        RecyclerView roomList = rooms.findViewById(R.id.recyclerViewHotelRooms);
        TestSupport.waitUntil(() -> roomList.getChildCount() == 3);
        return rooms;
    }
}
