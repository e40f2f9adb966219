/*
 * Robolectric tests of the AEPS history screen opened from Home. The seeded member sees their
 * transactions listed. A member with none gets a toast. An answer the screen cannot parse brings a
 * toast and takes the progress dialog down.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall window lets the ListView build views for more rows, since it only creates children for
 * rows that fit, and the screen text is read from those children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AepsTransactionHistoryTest {

    @Test
    public void listsTheMembersAepsTransactions() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        AepsTransactionHistory history = TestSupport.openFromHome("AEPS History", AepsTransactionHistory.class);
        ListView list = history.findViewById(R.id.listView);
        // Rows arrive after the request answers, so the text is read only once a row exists.
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        String screen = Screen.text(history);
        // Each row's fields appear one per line, in layout order.
        assertTrue(screen, screen.contains("AEPS400000000001\n1200.00\nCr\n"));
        assertTrue(screen, screen.contains("SUCCESS\nSR1001\nWithdrawal successful\nXXXXXXXX4521\n400000000001"));
    }

    @Test
    public void aMemberWithNoneIsToldSo() {
        // A second member who has no AEPS transactions; commit writes synchronously, so the screen
        // reads this login when it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit()
                .putString("MyCode", "SR1002").putString("Msrno", "1002").commit();
        TestSupport.openFromHome("AEPS History", AepsTransactionHistory.class);
        TestSupport.waitUntil(() -> "No Transcation found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAnswerItCannotReadTakesTheSpinnerDownAndSaysSo() throws Exception {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        // Every "aepsreport" request is answered with plain text that is not JSON, whatever its
        // body or real answer.
        TestSupport.whileServerAnswers("aepsreport", (body, real) -> "Service unavailable", () -> {
            TestSupport.openFromHome("AEPS History", AepsTransactionHistory.class);
            TestSupport.waitUntil(() -> "Could not load the list".equals(ShadowToast.getTextOfLatestToast()));
        });
        // The spinner must be hidden on the failure path as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
