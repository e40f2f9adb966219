/*
 * Tests the card EMI screen opened from Home as the seeded member. It checks the acquirer-bank
 * spinner's three banks and their closed and drop-down views, an approval on the chosen bank, and
 * a refusal when no amount is entered.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CardEmiActivityTest {

    private CardEmiActivity open() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        return TestSupport.openFromHome("Card EMI", CardEmiActivity.class);
    }

    @Test
    public void listsTheAcquirerBanksAndPaysOnTheChosenOne() {
        CardEmiActivity activity = open();
        Spinner banks = activity.findViewById(R.id.acquirerBanks);
        SpinnerAdapter adapter = banks.getAdapter();
        // Three banks, indexed 0 to 2 in the order the views below check them.
        assertEquals(3, adapter.getCount());
        // Closed: the name only; open: the first row by name, the others with their minimum.
        assertEquals("Beta Acquirer Bank\n", Screen.text(adapter.getView(1, null, banks)));
        assertEquals("Alpha Acquirer Bank\n", Screen.text(adapter.getDropDownView(0, null, banks)));
        // The minimum is written the way Utils.getRupeeAmount prints amounts: rupee sign, space,
        // two decimals.
        assertEquals("Gamma Acquirer Bank\nMin \u20B9 5000.00\n", Screen.text(adapter.getDropDownView(2, null, banks)));

        // Index 1 is the bank whose closed view was checked above.
        banks.setSelection(1);
        ((EditText) activity.findViewById(R.id.emiAmount)).setText("4500");
        activity.findViewById(R.id.emiPay).performClick();
        // Read without waiting, so the approval is set during the click itself.
        String answer = ((TextView) activity.findViewById(R.id.emiResult)).getText().toString();
        // The reference is "EMI" followed by exactly six digits, and the amount shows with two
        // decimals.
        assertTrue(answer, answer.matches("Approved: Rs 4500.00 on EMI with Beta Acquirer Bank, reference EMI\\d{6}"));
    }

    @Test
    public void anEmptyAmountIsRefused() {
        CardEmiActivity activity = open();
        activity.findViewById(R.id.emiPay).performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        // The result stays empty, so no payment was attempted.
        assertEquals("", ((TextView) activity.findViewById(R.id.emiResult)).getText().toString());
    }
}
