/*
 * Robolectric tests for the Home screen. Each test logs a member in, either through TestSupport or
 * by writing the login preferences itself, and opens Home. It then checks the banner pager's
 * count, the order of the home grid's tiles and the intent a tile click starts. Last, it clicks
 * every pay grid entry and creates the activity that entry starts.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume. The waitUntil call gets a
     * condition that already holds, so only its own processing runs before Home is returned.
     */
    private Home open() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        TestSupport.waitUntil(() -> true);
        return home;
    }

    /**
     * The position is a child index, not an adapter position; the two match only while the grid is
     * unscrolled.
     */
    private static String tileName(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.txt)).getText().toString();
    }

    @Test
    public void bannersComeFromTheServer() {
        TestSupport.loginAsSeededMember(context);
        Home home = open();
        ViewPager pager = home.findViewById(R.id.banner_pager);
        // The pager's adapter is set later than creation, so the test waits for it before counting
        // the two banners.
        TestSupport.waitUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void aTileOpensItsScreenWhenKycIsDone() {
        TestSupport.loginAsSeededMember(context);
        Home home = open();
        RecyclerView tiles = home.findViewById(R.id.home_grid);
        String[] expected = {"Mobile", "Gas", "Data card", "DTH", "BBPS", "Landline"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], tileName(tiles, i));
        }
        // Child 3 is the DTH tile, the fourth name in expected.
        tiles.getChildAt(3).findViewById(R.id.card_view).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Recharge.class.getName(), next.getComponent().getClassName());
        // The DTH tile's kind travels as "dth" under the extra named "mobile".
        assertEquals("dth", next.getStringExtra("mobile"));
    }

    @Test
    public void aTileDoesNothingWhenKycIsNotDone() {
        // commit() writes synchronously, so Home reads member SR1002 when it is created rather
        // than the seeded member.
        context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit()
                .putString("Memberid", "SR1002").putString("Msrno", "1002").putString("MyCode", "SR1002").commit();
        Home home = open();
        RecyclerView tiles = home.findViewById(R.id.home_grid);
        tiles.getChildAt(0).findViewById(R.id.card_view).performClick();
        // A null intent means the click started no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theGridOpensEachScreen() {
        TestSupport.loginAsSeededMember(context);
        Home home = open();
        RecyclerView grid = home.findViewById(R.id.pay_grid);
        // Every adapter item must be a laid-out child, or the loop below would skip entries.
        assertEquals(grid.getAdapter().getItemCount(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).findViewById(R.id.card_view).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click; a click that starts nothing leaves next null and fails in classOf.
            Intent next = shadowOf(home).getNextStartedActivity();
            String name = tileName(grid, i);
            // No assertion follows: creating the target through setup() is the check, and any
            // exception there fails the test.
            Robolectric.buildActivity(classOf(next), next).setup();
            System.out.println("grid entry " + name + " opens " + next.getComponent().getShortClassName());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> classOf(Intent intent) {
        try {
            // The cast is unchecked; a started component that is no Activity would fail only
            // later, in buildActivity.
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception lets callers skip a throws clause while still failing
            // the test.
            throw new AssertionError(e);
        }
    }
}
