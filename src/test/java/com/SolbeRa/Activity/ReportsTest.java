/*
 * Robolectric tests for the seeded member's report screens. shown builds a report, waits until its
 * listView has an adapter and one child per item, and returns the text of the whole screen; each
 * test then searches that text. A row is matched as its fields joined by newlines, in view order.
 * The payment list is read from a RecyclerView instead. The last test switches MyCode to a member
 * with no rows and expects the no-record toast.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen lets every row be laid out, which the child-count check in shown depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ReportsTest {

    @Before
    public void login() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
    }

    /** Opens the report and returns its text once the stub's rows are listed. */
    private String shown(Class<? extends Activity> report) {
        Activity activity = Robolectric.buildActivity(report).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // The child count only equals the adapter count once every row is laid out, so the
        // returned text holds all the rows.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());
        return Screen.text(activity);
    }

    @Test
    public void transferReportListsTheMembersTransfers() {
        String screen = shown(ExpressDmrReport.class);
        assertTrue(screen, screen.contains("DMR5001\nSR1001\n50100012345678\nHDFC0001234\n2500.0\nSuccess\n02/05/2024 10:15"));
        assertTrue(screen, screen.contains("DMR5002"));
        // The third transfer id must not appear in this member's report.
        assertFalse(screen, screen.contains("DMR5003"));
    }

    @Test
    public void qrHistoryListsTheMembersRows() {
        String screen = shown(QRUPIHistory.class);
        assertTrue(screen, screen.contains("QR7001\nMTX880011\n350\nQR\nSR1001\n04/05/2024 09:30\nSUCCESS"));
        assertTrue(screen, screen.contains("QR7002"));
    }

    @Test
    public void upiTransactionsListTheMembersRows() {
        String screen = shown(TransactionQRUPI.class);
        assertTrue(screen, screen.contains("Kiran Rao\n450\nMER1001\n412345678901\nkiran@upi\nSR1001\nsolbera.sr1001@upi"));
        assertTrue(screen, screen.contains("Neha Jain"));
    }

    @Test
    public void paymentsShowTheirTimes() {
        // PaymentList shows its rows in a RecyclerView with a different id, so shown cannot be
        // used; the test waits for its three payments.
        Activity activity = Robolectric.buildActivity(PaymentList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        String screen = Screen.text(activity);
        assertTrue(screen, screen.contains("Txn ID:PAY3001\nWallet top-up by bank deposit\nRs.1000\n01/05/2024 10:05 AM\nApproved"));
        assertTrue(screen, screen.contains("Txn ID:PAY3002"));
        // A time in another form is shown as the server gave it.
        assertTrue(screen, screen.contains("Txn ID:PAY3003\nWallet top-up by UPI\nRs.750\n08-05-2024 14:30\nApproved"));
    }

    @Test
    public void planListBlanksADateNotYetSet() {
        String screen = shown(PlanList.class);
        // Both dates of PLN9001 are set and shown.
        assertTrue(screen, screen.contains("PLN9001\nActive\n01/04/2024\n02/04/2024"));
        // The second date of PLN9002 is not set, so an empty line follows 05/05/2024 instead of
        // the word null.
        assertTrue(screen, screen.contains("PLN9002\nPending\n05/05/2024\n"));
        assertFalse(screen, screen.contains("null"));
    }

    @Test
    public void memberWithNoRowsSeesAnEmptyListAndAMessage() {
        // Changing MyCode to SR1002 after login makes the report ask for a member with no rows;
        // commit writes the change synchronously before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit()
                .putString("MyCode", "SR1002").commit();
        // shown still returns, because an empty adapter has zero children and zero equals its
        // count.
        shown(QRUPIHistory.class);
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
    }
}
