/*
 * Opens the bill report from Home as the seeded member. It checks one payment row's fields in
 * order (biller, two ids, account, amount, charge, status, time) and that the text 210045678 is
 * absent.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BBPSReportTest {

    @Test
    public void homeOpensTheMembersBillPayments() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        BBPSReport report = TestSupport.openFromHome("Bill Report", BBPSReport.class);
        ListView list = report.findViewById(R.id.listView);
        // The list fills after the request answers, so it is read once a row exists.
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        String screen = Screen.text(list);
        assertTrue(screen, screen.contains("City Water Board\nBP000001\nOPR700001\n40098765\n450.00\n2.25\nSuccess\n02/01/2025 11:20:05"));
        assertFalse(screen, screen.contains("210045678"));
    }
}
