/*
 * Robolectric tests for MPinActivity. Before each test, the seeded member is logged in, fine
 * location is granted, the GPS provider is enabled and a fix at latitude 26.9124, longitude
 * 75.7873 is simulated. Typing the saved pin opens Home. A null answer to the LocationData call
 * shows a connection toast and keeps the screen. A wrong pin is reported and cleared. Logout
 * empties LoginPrefs and returns to Login.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.SolbeRa.R;
import com.SolbeRa.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MPinActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MPinActivity mpin;

    @Before
    public void openWithLocation() {
        TestSupport.loginAsSeededMember(app);
        // The permission, the provider and the simulated location are all set up before the
        // activity is built, so they are in place when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.9124);
        here.setLongitude(75.7873);
        shadowOf(manager).simulateLocation(here);
        mpin = Robolectric.buildActivity(MPinActivity.class).setup().get();
    }

    @Test
    public void theSavedPinOpensHome() {
        ((EditText) mpin.findViewById(R.id.et_pin)).setText("1234");
        TestSupport.waitUntil(() -> mpin.isFinishing());
        Intent next = shadowOf(mpin).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aServerThatCannotBeReachedIsToldAndTheSpinnerGoes() throws Exception {
        // Every LocationData request answers null, but only inside this block.
        TestSupport.whileServerAnswers("LocationData", (body, real) -> null, () -> {
            ((EditText) mpin.findViewById(R.id.et_pin)).setText("1234");
            TestSupport.waitUntil(() -> "Please check your internet connection.".equals(ShadowToast.getTextOfLatestToast()));
        });
        // Checked after the block: the progress dialog is down and the screen has not moved on.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(mpin.isFinishing());
    }

    @Test
    public void aWrongPinIsToldAndCleared() {
        EditText pin = mpin.findViewById(R.id.et_pin);
        pin.setText("9999");
        // Asserted immediately after setText, so a wrong pin is checked synchronously on the text
        // change; the field is then emptied.
        assertEquals("mPin is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("", pin.getText().toString());
    }

    @Test
    public void logoutForgetsTheMemberAndReturnsToLogin() {
        mpin.findViewById(R.id.Logout).performClick();
        // An empty getAll means every key in LoginPrefs was removed, not only the member id.
        assertTrue(app.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent next = shadowOf(mpin).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
    }
}
