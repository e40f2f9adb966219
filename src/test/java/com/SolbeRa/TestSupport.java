package com.SolbeRa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.SolbeRa.Activity.Home;
import com.SolbeRa.stub.Screen;
import com.SolbeRa.stub.StubServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a member logged in as Login saves it, waiting for answers that the
 * screens' background threads post back to the main thread, and opening a screen from Home's grid.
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

    /** Opens Home, clicks the grid tile with that name and starts the screen it opens. */
    public static <T extends Activity> T openFromHome(String tile, Class<T> screen) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.pay_grid);
        waitUntil(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Screen.text(grid.getChildAt(i)).trim().equals(tile)) {
                grid.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(home).getNextStartedActivity();
        // Robolectric queues each start for results as well: take it from that queue too.
        shadowOf(home).getNextStartedActivityForResult();
        assertEquals(tile, screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** What the stub server answers instead, from the request's body and the real answer. */
    public interface Answer {
        /**
         * The answer's text, sent as it is (real.call() gives the real operation's answer as text),
         * or null to drop the connection, as a server that cannot be reached would; an exception
         * is answered as the server's refusal (Status "0").
         */
        String to(String body, Callable<String> real) throws Exception;
    }

    /**
     * Runs the steps while the stub server answers that route ("/App/...") or OperationName as
     * answer says; the real operation comes back after. The server runs in the test JVM's own
     * class loader, outside Robolectric's, so it is reached through that loader.
     */
    public static void whileServerAnswers(String name, Answer answer, Runnable steps) throws Exception {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        Class<?> server = loader.loadClass(StubServer.class.getName());
        Class<?> operation = loader.loadClass(StubServer.Operation.class.getName());
        Object stub = server.getMethod("start").invoke(null);
        Object[] real = new Object[1];
        Object instead = Proxy.newProxyInstance(loader, new Class<?>[]{operation}, (proxy, method, args) -> {
            String body = (String) args[0].getClass().getField("body").get(args[0]);
            String text = answer.to(body, () -> String.valueOf(method.invoke(real[0], args)));
            // The stub sends bytes as they are.
            return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
        });
        Method put = server.getMethod(name.startsWith("/") ? "route" : "operation", String.class, operation);
        real[0] = put.invoke(stub, name, instead);
        try {
            steps.run();
        } finally {
            put.invoke(stub, name, real[0]);
        }
    }
}
