/*
 * Robolectric tests for MoneyTransfer as the seeded member. Setup opens the screen and keeps
 * references to its mobile and amount fields. toastAfterSend idles the main looper, clicks send
 * and returns the first toast shown. The tests cover a number picked through the contacts picker,
 * an unknown mobile and a missing amount.
 */
package com.SolbeRa.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.SolbeRa.Activity.MoneyTransfer;
import com.SolbeRa.R;
import com.SolbeRa.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TransferMoneyTest {

    private MoneyTransfer activity;
    private EditText mobile;
    private EditText amount;

    @Before
    public void openScreen() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MoneyTransfer.class).setup().get();
        mobile = activity.findViewById(R.id.mobile);
        amount = activity.findViewById(R.id.amount);
    }

    private String toastAfterSend() {
        // The clicks are debounced until the main looper runs, as it does between a user's taps.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.send).performClick();
        // The answer arrives asynchronously, so the method waits for the toast before reading it.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void sendsToTheMemberPickedFromContacts() {
        activity.findViewById(R.id.contacts).performClick();
        // The contacts click starts an ACTION_PICK intent for a result, which is captured here.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked contact is data row 7, with one phone-number column holding a formatted
        // number.
        Uri contact = Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(ContactsContract.CommonDataKinds.Phone.NUMBER));
        cursor.setResults(new Object[][]{{"+91 98765-00003"}});
        // The content resolver answers this cursor for the picked uri.
        shadowOf(activity.getContentResolver()).setCursor(contact, cursor);
        // Delivering the pick result makes the screen query the uri and fill in the mobile field.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        // The +91 prefix, the space and the hyphen are stripped, so +91 98765-00003 becomes
        // 9876500003.
        assertEquals("9876500003", mobile.getText().toString());

        amount.setText("100");
        // 100 is shown as Rs.100.0, and the recipient's name comes from the number; only the
        // prefix is checked because the balance is not fixed.
        assertTrue(toastAfterSend().startsWith("Rs.100.0 sent to Meena Shah. Wallet balance Rs."));
        // A successful send clears the mobile field.
        assertEquals("", mobile.getText().toString());
    }

    @Test
    public void unknownMobileGetsTheRefusal() {
        mobile.setText("9000000000");
        amount.setText("50");
        assertEquals("Unknown member", toastAfterSend());
    }

    @Test
    public void emptyFieldIsRefused() {
        // Only the mobile is typed; the amount is left empty.
        mobile.setText("9876500003");
        assertEquals("Please enter mobile number and amount", toastAfterSend());
    }
}
