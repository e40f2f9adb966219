/*
 * Drives the AEPS wallet's three ViewPager tabs through their fragments' views. Before each test,
 * open logs in the seeded member and opens the wallet from Home. page selects a tab and returns
 * the view of the fragment of the given type. Balance enquiries and withdrawals need a
 * fingerprint: fingerprint waits for the activity the screen starts for a result and answers it
 * with RdService.capture of that same intent. withdraw and transfer each wait until the screen
 * changes, so the next step sees their outcome.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.SolbeRa.Fragments.AepsHome;
import com.SolbeRa.Fragments.AepsTransferAmount;
import com.SolbeRa.Fragments.AepsWalletTransaction;
import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.RdService;
import com.SolbeRa.stub.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The AEPS wallet's three tabs against the stub; each test uses its own seeded customer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AepsWalletTest {

    /**
     * Set anew by open before every test.
     */
    private AepsWallet wallet;

    @Before
    public void open() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        wallet = TestSupport.openFromHome("AEPS Wallet", AepsWallet.class);
    }

    @Test
    public void findsTheCustomerShowsTheBalanceAndWithdraws() {
        // Tab 0 holds customer search, balance enquiry and withdrawal.
        View home = page(0, AepsHome.class);
        ((EditText) home.findViewById(R.id.customer_mobile)).setText("9812300001");
        home.findViewById(R.id.search_customer).performClick();
        TestSupport.waitUntil(() -> Screen.text(home).contains("Customer: Sunita Devi"));

        home.findViewById(R.id.balance).performClick();
        // With the Aadhaar field empty, the click only sets an error on it; the next assertion
        // shows no capture was started.
        assertEquals("Enter Aadhaar number", ((EditText) home.findViewById(R.id.aadhaar)).getError().toString());
        assertNull(shadowOf(wallet).getNextStartedActivityForResult());

        ((EditText) home.findViewById(R.id.aadhaar)).setText("234567894521");
        home.findViewById(R.id.balance).performClick();
        fingerprint();
        // The balance appears only after the capture result comes back.
        TestSupport.waitUntil(() -> Screen.text(home).contains("Balance: 2500.00"));

        // Same customer as above: 2500.00 less the 500 withdrawn leaves the 2000.00 checked next.
        withdraw(home, "234567894521", 0, "500");
        assertTrue(Screen.text(home), Screen.text(home).contains("Withdrawal successful\nBalance: 2000.00"));
    }

    @Test
    public void anAmountAboveTheCustomersBalanceIsRefused() {
        View home = page(0, AepsHome.class);
        // Bank index 1 and a different customer than the first test; a withdrawal of 5000 is
        // expected to be refused.
        withdraw(home, "345678905632", 1, "5000");
        assertTrue(Screen.text(home), Screen.text(home).contains("Insufficient balance"));
    }

    @Test
    public void requestsATransferToTheMembersBank() {
        transfer("50");
        String screen = Screen.text(page(1, AepsTransferAmount.class));
        // The amount with two decimals, then the bank name and account number on the following
        // lines.
        assertTrue(screen, screen.contains("50.00\nExample National Bank\n30012345678"));
        assertTrue(screen, screen.contains("Pending"));
    }

    @Test
    public void theLedgerShowsTheWithdrawalAndTheTransfer() {
        // Withdraws 300 first, so the transfer of 120 is the newer entry.
        withdraw(page(0, AepsHome.class), "456789016743", 2, "300");
        transfer("120");
        ListView ledger = (ListView) page(2, AepsWalletTransaction.class);
        // Newest entry first: the wait lasts until row 0 is the transfer, not merely until rows
        // exist.
        TestSupport.waitUntil(() -> ledger.getChildCount() > 1
                && Screen.text(ledger.getChildAt(0)).contains("Transfer to bank"));
        // Fields by index: 1 amount, 2 direction, 3 balance after the entry, 4 narration.
        String[] transfer = Screen.text(ledger.getChildAt(0)).split("\n");
        String[] withdrawal = Screen.text(ledger.getChildAt(1)).split("\n");
        assertEquals("120.00 Debited", transfer[1] + " " + transfer[2]);
        assertEquals("300.00 Credited", withdrawal[1] + " " + withdrawal[2]);
        assertTrue(withdrawal[4], withdrawal[4].startsWith("AEPS withdrawal RRN"));
        // The transfer's balance is the withdrawal's less 120; for example, 2300.00 after the
        // withdrawal gives 2180.00.
        assertEquals(Double.parseDouble(withdrawal[3]) - 120, Double.parseDouble(transfer[3]), 0.001);
    }

    /** Shows the tab and gives the view of its fragment. */
    private View page(int tab, Class<? extends Fragment> type) {
        ((ViewPager) wallet.findViewById(R.id.viewpager)).setCurrentItem(tab);
        TestSupport.waitUntil(() -> true);
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // No fragment of that type is held by the manager after the tab was selected.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Answers the app's capture request as the fingerprint reader's RD service does. */
    private void fingerprint() {
        // A one-element array lets the lambda store the request it finds.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        TestSupport.waitUntil(() -> (request[0] = shadowOf(wallet).getNextStartedActivityForResult()) != null);
        // Answers that very request with RESULT_OK and the capture data built from it.
        shadowOf(wallet).receiveResult(request[0].intent, Activity.RESULT_OK, RdService.capture(request[0].intent));
    }

    private void withdraw(View home, String aadhaar, int bank, String amount) {
        ((Spinner) home.findViewById(R.id.bank)).setSelection(bank);
        ((EditText) home.findViewById(R.id.aadhaar)).setText(aadhaar);
        ((EditText) home.findViewById(R.id.amount)).setText(amount);
        TextView result = home.findViewById(R.id.result);
        // The result text before the click; waiting for it to change keeps an earlier withdrawal's
        // message from satisfying the wait.
        String before = result.getText().toString();
        home.findViewById(R.id.withdraw).performClick();
        fingerprint();
        TestSupport.waitUntil(() -> !result.getText().toString().equals(before));
    }

    private void transfer(String amount) {
        View page = page(1, AepsTransferAmount.class);
        ((EditText) page.findViewById(R.id.amount)).setText(amount);
        page.findViewById(R.id.submit).performClick();
        // First the toast saying the request was submitted, then its second word shown on the
        // page, such as "TR01" from a toast like "Transfer TR01 submitted".
        TestSupport.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("submitted"));
        TestSupport.waitUntil(() -> Screen.text(page).contains(ShadowToast.getTextOfLatestToast().toString().split(" ")[1]));
    }
}
