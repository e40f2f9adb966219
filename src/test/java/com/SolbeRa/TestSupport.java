package com.SolbeRa;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a member logged in as Login saves it, and waiting for answers that the
 * screens' background threads post back to the main thread.
 */
public class TestSupport {

    /** The preferences Login saves for the seeded member SR1001 (MPIN 1234). */
    public static void loginAsSeededMember(Context context) {
        context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit()
                .putString("Memberid", "SR1001")
                .putString("Msrno", "1001")
                .putString("MyCode", "SR1001")
                .putString("Mpin", "1234")
                .commit();
    }

    /** Runs the main looper until the condition holds; fails after 15 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Moves the main looper's clock on too, so that layout passes and short delays run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
