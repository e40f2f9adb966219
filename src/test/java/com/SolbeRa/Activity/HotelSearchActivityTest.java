/*
 * Robolectric tests that run the hotel search screen through HotelFlow.search against the stub
 * server and read the results back from the view tree with Screen.text. The search answers
 * asynchronously, so each test first waits with TestSupport.waitUntil for rows to be bound or a
 * dialog to appear. The tests cover paging, a one-page city, a city with no hotels, a recycled
 * row, a result missing its tax, and two kinds of failed answer. TestSupport.whileServerAnswers
 * replaces the search endpoint's answer only inside the block it wraps, so every other test sees
 * the stub's normal data.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Adapter.HotelSearchRecyclerAdapter;
import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall screen qualifier keeps every row of a page on screen, so rows are laid out as children
 * and child counts such as two or three can be compared with the data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HotelSearchActivityTest {

    /**
     * Path that whileServerAnswers matches to replace the search answer in the last two tests.
     */
    private static final String SEARCH = "/App/HotelApi/Search.aspx";

    @Test
    public void listsTheCitysHotelsTenPerPage() {
        HotelSearchActivity results = HotelFlow.search("Jaipur", 0);
        RecyclerView list = results.findViewById(R.id.recyclerViewHotelSearch);
        // A first child only appears after the answer is bound, so the adapter count below is
        // checked after that point.
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        // The Jaipur results span two pages, so btnLay holds two children; clicking the first
        // child later brings back the ten-row page.
        assertEquals(2, ((ViewGroup) results.findViewById(R.id.btnLay)).getChildCount());
        String screen = Screen.text(results);
        // A row reads as name, address and two prices joined by newlines, in the order Screen.text
        // walks the row's views.
        assertTrue(screen, screen.contains("Amber Courtyard Inn\n2 Amer Road, Jaipur\n₹ 1200\n₹ 1344"));
        // On the first page there is nothing before it, so prev starts disabled.
        assertFalse(results.findViewById(R.id.prev).isEnabled());

        // Next loads the second page, which holds only two hotels, and then next is disabled
        // because no further page exists.
        results.findViewById(R.id.next).performClick();
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertTrue(Screen.text(results).contains("Sunset Terrace Hotel"));
        assertFalse(results.findViewById(R.id.next).isEnabled());
        ((ViewGroup) results.findViewById(R.id.btnLay)).getChildAt(0).performClick();
        // The count is asserted straight after the click with no wait, so going back to the first
        // page is expected to rebind synchronously.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aSinglePageLeavesPrevAndNextOff() {
        HotelSearchActivity results = HotelFlow.search("Goa", 0);
        RecyclerView list = results.findViewById(R.id.recyclerViewHotelSearch);
        // Goa answers three hotels, which fit on one page, so both paging buttons stay disabled.
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        assertFalse(results.findViewById(R.id.prev).isEnabled());
        assertFalse(results.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void aCityWithNoHotelsShowsTheServersMessage() {
        HotelSearchActivity results = HotelFlow.search("Shimla", 0);
        // The message comes from the server's answer and is shown in place of the list; the test
        // passes as soon as the message appears.
        TestSupport.waitUntil(() -> Screen.text(results).contains("No hotels found for this city"));
    }

    @Test
    public void aRecycledRowBoundToAHotelWithNoPictureClearsTheLastOne() {
        HotelSearchActivity results = HotelFlow.search("Goa", 0);
        RecyclerView list = results.findViewById(R.id.recyclerViewHotelSearch);
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        // The first row shows a picture and is bound again, as when recycled, to the second hotel.
        HotelSearchRecyclerAdapter.MyViewHolder row = (HotelSearchRecyclerAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(0);
        ImageView picture = row.itemView.findViewById(R.id.image_hotel_list);
        // A red drawable marks the view as holding a picture before the rebind, so any clearing
        // can be seen.
        picture.setImageDrawable(new ColorDrawable(Color.RED));
        ((HotelSearchRecyclerAdapter) list.getAdapter()).bindViewHolder(row, 1);
        assertTrue(Screen.text(row.itemView).contains("Coconut Grove Inn"));
        // A null drawable shows that binding a hotel without a picture removed the earlier one
        // instead of leaving it in place.
        assertNull(picture.getDrawable());
    }

    @Test
    public void aResultWithoutItsTaxIsLeftOutAndTheOthersListed() throws Exception {
        // The regex matches "Tax", a colon, digits and the trailing comma; replaceFirst removes
        // only the first match from the real answer, so exactly one of Goa's three hotels loses
        // its tax.
        TestSupport.whileServerAnswers(SEARCH, (body, real) -> real.call().replaceFirst("\"Tax\":\\d+,", ""), () -> {
            HotelSearchActivity results = HotelFlow.search("Goa", 0);
            RecyclerView list = results.findViewById(R.id.recyclerViewHotelSearch);
            // Two rows instead of three: the hotel without a tax is dropped, and the other two are
            // still listed.
            TestSupport.waitUntil(() -> list.getChildCount() == 2);
            String screen = Screen.text(results);
            assertTrue(screen, screen.contains("Coconut Grove Inn") && screen.contains("Seagull Bay Hotel"));
            // Palm Shore Resort is the hotel whose tax field was removed.
            assertFalse(screen, screen.contains("Palm Shore Resort"));
        });
    }

    @Test
    public void aFailedSearchTakesTheLoadingDownAndSaysSo() throws Exception {
        // An answer that is no JSON object, then the error a failing server answers.
        for (TestSupport.Answer answer : new TestSupport.Answer[]{(body, real) -> "not json", (body, real) -> {
            throw new Exception("down");
        }}) {
            TestSupport.whileServerAnswers(SEARCH, answer, () -> {
                HotelSearchActivity results = HotelFlow.search("Jaipur", 0);
                // The failure is reported after the request returns, so the test polls until a
                // dialog is both present and showing.
                TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                assertTrue(Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The server did not answer"));
                // The shimmer placeholder is hidden and the results layout is shown again, so a
                // failed search does not leave the screen in its loading state.
                assertEquals(View.GONE, results.findViewById(R.id.shimmer_view_container).getVisibility());
                assertEquals(View.VISIBLE, results.findViewById(R.id.rl_hotel_search).getVisibility());
                // Dismissing matters for the second pass: if the first dialog were still showing,
                // the wait would succeed before the second failure was even reported.
                ShadowDialog.getLatestDialog().dismiss();
            });
        }
    }
}
