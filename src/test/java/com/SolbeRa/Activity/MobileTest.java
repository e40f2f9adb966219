/*
 * Robolectric tests for the Mobile recharge screen, opened directly as the seeded member. Setup
 * waits for the two operators and the circle list to load, picks the first operator and types a
 * number, which leaves only the amount to each test. The tests cover a successful recharge that
 * appears in the recent list with a balance toast, browsing a circle's plans to fill in the
 * amount, and the server refusing an amount above the balance.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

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

// Home's tile runs the KYC check before it opens Mobile; these tests open the screen directly.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MobileTest {

    /**
     * Built fresh in setup for each test, together with the amount field.
     */
    private Mobile activity;
    private EditText amount;

    @Before
    public void chooseOperatorAndNumber() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Mobile.class).setup().get();
        ListView operators = activity.findViewById(R.id.operator_list);
        Spinner circle = activity.findViewById(R.id.circle);
        // The operator list and the circle adapter both come from server answers, so both must be
        // ready before a row is clicked.
        TestSupport.waitUntil(() -> operators.getChildCount() == 2 && circle.getAdapter() != null);
        // The first operator row, which the recharge test later sees as Skyline Mobile.
        operators.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.number)).setText("9812345678");
        amount = activity.findViewById(R.id.amount);
    }

    @Test
    public void rechargeDebitsTheWalletAndListsIt() {
        amount.setText("199");
        activity.findViewById(R.id.btn_recharge).performClick();
        ListView recent = activity.findViewById(R.id.recent_list);
        TestSupport.waitUntil(() -> Screen.text(recent).contains("9812345678"));
        String row = Screen.text(recent);
        // The amount is shown with two decimals, so 199 appears as 199.00.
        assertTrue(row, row.contains("Skyline Mobile") && row.contains("199.00") && row.contains("Success"));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.contains("successful") && toast.contains("Balance"));
    }

    @Test
    public void aPlanOfTheChosenCircleFillsTheAmount() {
        ((Spinner) activity.findViewById(R.id.circle)).setSelection(1);
        activity.findViewById(R.id.btn_browse).performClick();
        RecyclerView plans = activity.findViewById(R.id.plan_list);
        TestSupport.waitUntil(() -> plans.getChildCount() > 0);
        assertEquals(1, plans.getChildCount());
        assertTrue(Screen.text(plans).contains("2 GB/day"));
        // Tapping the plan copies its price, 239, into the amount field.
        plans.getChildAt(0).performClick();
        assertEquals("239", amount.getText().toString());
    }

    @Test
    public void anAmountAboveTheBalanceGetsTheServersRefusal() {
        amount.setText("100000");
        activity.findViewById(R.id.btn_recharge).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        // A refused amount is never added to the recent list.
        assertFalse(Screen.text(activity.findViewById(R.id.recent_list)).contains("100000"));
    }
}
