/*
 * Two screen helpers: hideSoftKeyboard closes the keyboard of the focused view, and logout wipes
 * the saved login and restarts the app at Login.
 */
package com.SolbeRa.Utills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.SolbeRa.Activity.Login;
import com.SolbeRa.R;

public class CommonUtils {

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to hand to the input manager, so the call
        // is skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Forgets the logged-in member and opens Login as a new task.
     */
    public static void logout(Activity activity) {
        // apply updates the in-memory preferences at once, so Login already reads them empty.
        activity.getSharedPreferences(activity.getString(R.string.sharedlogin), Context.MODE_PRIVATE)
                .edit().clear().apply();
        Intent intent = new Intent(activity, Login.class);
        // CLEAR_TASK together with NEW_TASK drops every activity of the task, so Back cannot reach
        // the logged-out member's screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
