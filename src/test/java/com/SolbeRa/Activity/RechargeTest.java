/*
 * A Robolectric test that opens Recharge as the seeded member with the extra "mobile" set to
 * "dth". It checks that the screen shows DTH Recharge and lists DTH operators but no gas operator.
 * It then recharges through the second operator and waits for the recent list to show the number
 * and the operator.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Home's tile runs the KYC check before it opens Recharge with the kind; this test opens it directly.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RechargeTest {

    @Test
    public void dthRechargeShowsDthOperatorsAndListsTheRecharge() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        // The extra named mobile carries the kind of recharge, dth here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Recharge.class).putExtra("mobile", "dth");
        Recharge activity = Robolectric.buildActivity(Recharge.class, intent).setup().get();
        ListView operators = activity.findViewById(R.id.operator_list);
        TestSupport.waitUntil(() -> operators.getChildCount() == 2);
        String screen = Screen.text(activity);
        assertTrue(screen, screen.contains("DTH Recharge") && screen.contains("StarView DTH"));
        // The absence of the gas operator shows the operator list is filtered by the kind passed
        // in.
        assertFalse(screen, screen.contains("Indus City Gas"));

        // The second operator row, named Orbit Dish TV in the recent list checked below.
        operators.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.number)).setText("3001234567");
        ((EditText) activity.findViewById(R.id.amount)).setText("350");
        activity.findViewById(R.id.btn_recharge).performClick();
        ListView recent = activity.findViewById(R.id.recent_list);
        // The recharge answer arrives asynchronously, so the test waits for the number to appear.
        TestSupport.waitUntil(() -> Screen.text(recent).contains("3001234567"));
        assertTrue(Screen.text(recent).contains("Orbit Dish TV"));
    }
}
