/*
 * Robolectric tests for RequestedServiceDataModel, built by model() with a base url, the context
 * and a delegate that records what it receives. Success and failure results go to got[0], the
 * no-network message goes to got[1], and answered holds the request the delegate was given. One
 * test checks that an online request reaches onSuccess with the very same BaseRequestData. The
 * other checks that, with no active network, onNoNetwork runs at once and no later answer follows.
 */
package com.SolbeRa.ServerRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.SolbeRa.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RequestedServiceDataModelTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Slot 0 holds success or failure results and slot 1 holds no-network results, so the offline
     * test can show that slot 0 stays empty.
     */
    private final String[] got = new String[2];
    /**
     * A GET request tagged COUNTRYLIST, with the path parts HotelApi and CountryList.aspx.
     */
    private final BaseRequestData request =
            new BaseRequestData(ResponseType.COUNTRYLIST, BaseRequestData.GET, "HotelApi", "CountryList.aspx");
    private BaseRequestData answered;

    private RequestedServiceDataModel model() {
        RequestedServiceDataModel model = new RequestedServiceDataModel("http://api.hotelbooking.example/", context,
                new ResponseDelegate() {
                    public void onSuccess(String result, BaseRequestData data) {
                        got[0] = result;
                        answered = data;
                    }

                    public void onFailure(String result, BaseRequestData data) {
                        // The prefix marks a failure in slot 0, which then shows up in the success
                        // assertion's message.
                        got[0] = "failure " + result;
                    }

                    public void onNoNetwork(String result, BaseRequestData data) {
                        got[1] = result;
                        answered = data;
                    }
                });
        // The request is set before either execute method is called.
        model.setBaseRequestData(request);
        return model;
    }

    @Test
    public void executeHandsTheAnswerAndTheRequestToTheDelegate() {
        model().executeWithoutProgressbar();
        TestSupport.waitUntil(() -> got[0] != null);
        assertTrue(got[0], got[0].contains("\"CountryCode\":\"IN\""));
        // assertSame shows the delegate receives the same object that was set, and getTag returns
        // the type given to its constructor.
        assertSame(request, answered);
        assertEquals(ResponseType.COUNTRYLIST, answered.getTag());
    }

    @Test
    public void offlineTheDelegateHearsNoNetworkAndNothingIsSent() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the model see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        model().execute();
        // Asserted with no wait, so onNoNetwork is called synchronously inside execute.
        assertEquals("Please check your internet connection.", got[1]);
        assertSame(request, answered);
        // The pause and the idle give any stray callback time to run; a null got[0] then shows
        // that nothing was sent or answered.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(got[0]);
    }
}
