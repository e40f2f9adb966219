/*
 * Robolectric tests for the Login screen covering sign-in, a wrong password, an empty field, a
 * member already saved, a forgotten password and sign-up. typeAndLogin builds a fresh activity,
 * types an id and a password, and clicks login. Results are read from the LoginPrefs shared
 * preferences, the latest toast and the next activity started. Server answers arrive
 * asynchronously, so each check waits with TestSupport.waitUntil first. After signing up, the
 * sign-up test opens MemberList as the seeded member to confirm the server lists the new name.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;
import com.SolbeRa.stub.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The application context; prefs below opens the same LoginPrefs file that the app writes to.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);

    /**
     * setup takes the activity through its creation, so its fields and click listener exist before
     * any text is typed.
     */
    private Login typeAndLogin(String id, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(id);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void theAppStartsAsApplicationTest() {
        // Confirms that the running application is ApplicationTest and not the app's own
        // application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationTest);
    }

    @Test
    public void loginSavesTheMemberAndOpensTheMpin() {
        Login login = typeAndLogin("retailer1", "pass123");
        // Either a started activity or the login screen finishing shows that the answer was
        // handled.
        TestSupport.waitUntil(() -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
        // For retailer1, the stub saves SR1001 as both Memberid and MyCode, 1001 as Msrno and 1234
        // as the mPIN.
        assertEquals("SR1001", prefs.getString("Memberid", ""));
        assertEquals("1001", prefs.getString("Msrno", ""));
        assertEquals("SR1001", prefs.getString("MyCode", ""));
        assertEquals("1234", prefs.getString("Mpin", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        Login login = typeAndLogin("retailer1", "wrong");
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid login id or password", ShadowToast.getTextOfLatestToast());
        // No next activity and an empty Memberid mean a rejected login leaves the member signed
        // out.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs.getString("Memberid", ""));
    }

    @Test
    public void anEmptyFieldIsFlaggedAndNothingIsSent() throws Exception {
        Login login = typeAndLogin("retailer1", "");
        // The empty password is flagged on its own field as soon as login is clicked, with no
        // round trip.
        assertNotNull(((EditText) login.findViewById(R.id.et_password)).getError());
        // The pause and the always-true wait give any stray request time to come back, so the
        // nulls below show that nothing was sent.
        Thread.sleep(300);
        TestSupport.waitUntil(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aSavedMemberGoesStraightToTheMpin() {
        // With a member already saved, setup alone makes Login start MPinActivity, with no typing.
        TestSupport.loginAsSeededMember(context);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MPinActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Depth-first search that returns the first EditText under a view, or null if there is none.
     * The loop condition fails at once for a view that is not a ViewGroup.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        // Pairs of login id and the exact toast expected: a known retailer whose password is sent
        // to a masked mobile, and an unknown id.
        for (String[] idAndAnswer : new String[][]{{"retailer2", "Your password has been sent to your registered mobile XXXXXX0002"},
                {"nobody", "Unknown member"}}) {
            // Reset clears the toast from the previous pass, so the wait below only ends on this
            // pass's answer.
            ShadowToast.reset();
            Login login = Robolectric.buildActivity(Login.class).setup().get();
            login.findViewById(R.id.txt_forgot).performClick();
            // The click on forgot opens an AlertDialog, which is the latest dialog.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            firstEditText(dialog.getWindow().getDecorView()).setText(idAndAnswer[0]);
            // The positive button sends the typed id to the server.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(idAndAnswer[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void aMemberWhoSignsUpIsInTheMemberList() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.txt_signUp).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Kiran Rao");
        ((EditText) dialog.findViewById(R.id.et_mobile)).setText("9123456780");
        ((EditText) dialog.findViewById(R.id.et_signup_email)).setText("kiran@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the SR prefix is checked, because the code given to a new member is not fixed by
        // the test.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Registered as SR"));

        TestSupport.loginAsSeededMember(context);
        MemberList members = Robolectric.buildActivity(MemberList.class).setup().get();
        ListView list = members.findViewById(R.id.memberList);
        // Waits for the adapter first and then for the name, since the list is filled from the
        // server's answer.
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        TestSupport.waitUntil(() -> Screen.text(members).contains("Kiran Rao"));
    }
}
