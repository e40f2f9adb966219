/*
 * Tests the bill-payment screen, built directly rather than opened from Home, after logging in the
 * seeded member. tap finds a list row by its text and clicks it. openForm taps a category and then
 * a biller, since billers are listed only after a category is tapped. The tests cover a category's
 * billers, fetching and paying a bill, a number the biller's pattern refuses, and the recent
 * payments shown at start.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BBPSServiceTest {

    /**
     * Built fresh by open for each test.
     */
    private BBPSService activity;

    @Before
    public void open() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(BBPSService.class).setup().get();
    }

    /** Waits for a row showing text in the list and taps it. */
    private void tap(int list, String text) {
        ViewGroup rows = activity.findViewById(list);
        // A one-element array so the lambda can hand out the row it finds; the rows are rescanned
        // on every check because they arrive late.
        View[] row = new View[1];
        TestSupport.waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Screen.text(rows.getChildAt(i)).contains(text)) {
                    row[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // Only reached once the condition has found a row.
        row[0].performClick();
    }

    private void openForm(String category, String biller) {
        tap(R.id.category_grid, category);
        tap(R.id.biller_list, biller);
    }

    private String message() {
        return ((TextView) activity.findViewById(R.id.bill_message)).getText().toString();
    }

    @Test
    public void aCategoryListsItsBillers() {
        tap(R.id.category_grid, "Electricity");
        View billers = activity.findViewById(R.id.biller_list);
        TestSupport.waitUntil(() -> Screen.text(billers).contains("Rural Power Board"));
        String screen = Screen.text(billers);
        assertTrue(screen, screen.contains("Urban Power Distribution"));
        assertFalse(screen, screen.contains("City Water Board"));
    }

    @Test
    public void fetchesTheDueBillAndPaysIt() {
        openForm("Electricity", "Urban Power Distribution");
        // The label follows the chosen biller.
        assertEquals("Consumer Number", ((TextView) activity.findViewById(R.id.bill_label)).getText().toString());
        ((EditText) activity.findViewById(R.id.bill_number)).setText("1234567890");
        activity.findViewById(R.id.fetch_bill).performClick();
        EditText amount = activity.findViewById(R.id.bill_amount);
        // The amount is filled once the fetch answers; the amount and message are then checked.
        TestSupport.waitUntil(() -> amount.getText().length() > 0);
        assertEquals("1240.00", amount.getText().toString());
        assertEquals("Kiran Joshi, due on 28/02/2025", message());

        activity.findViewById(R.id.pay_bill).performClick();
        TestSupport.waitUntil(() -> message().startsWith("Bill paid"));
        ListView recent = activity.findViewById(R.id.recent_list);
        // The recent list reloads after a payment, and row 0 holds the new one.
        TestSupport.waitUntil(() -> Screen.text(recent).contains("1234567890"));
        String row = Screen.text(recent.getChildAt(0));
        // Biller, number and amount in order, with the status later in the row.
        assertTrue(row, row.contains("Urban Power Distribution\n1234567890\n1240.00\n") && row.contains("Success"));
    }

    @Test
    public void refusesANumberThatFailsTheBillersPattern() {
        openForm("Electricity", "Rural Power Board");
        ((EditText) activity.findViewById(R.id.bill_number)).setText("12345");
        activity.findViewById(R.id.fetch_bill).performClick();
        // Read right after the click with no wait, so the refusal happens before any request.
        assertEquals("Enter a valid Account ID", message());
        // The amount stays empty, showing that no fetch filled it.
        assertEquals("", ((EditText) activity.findViewById(R.id.bill_amount)).getText().toString());
    }

    @Test
    public void listsTheMembersRecentPayments() {
        ListView recent = activity.findViewById(R.id.recent_list);
        // The recent payments load on their own when the screen opens.
        TestSupport.waitUntil(() -> recent.getChildCount() > 0);
        String screen = Screen.text(recent);
        assertTrue(screen, screen.contains("City Water Board\n40098765\n450.00\nBP000001\nSuccess"));
        // The same number is kept out here as in the bill report test.
        assertFalse(screen, screen.contains("210045678"));
    }
}
