/*
 * Checks under Robolectric that GetResponce posts its key and value lists and returns the answer
 * text: a known member code gets a listreg array, while an unknown one gets a refusal message.
 */
package com.SolbeRa.Utills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GetResponceTest {

    /**
     * The two lists line up by position, so url, OperationName and mcode pair with the base URL,
     * listreg and the code given.
     */
    private String post(String mcode) throws Exception {
        ArrayList<String> keys = new ArrayList<>(Arrays.asList("url", "OperationName", "mcode"));
        ArrayList<String> values = new ArrayList<>(Arrays.asList(ApiConstants.BaseUrl, "listreg", mcode));
        return new GetResponce(RuntimeEnvironment.getApplication(), keys, values).execute().get();
    }

    @Test
    public void postsFieldsToTheUrlAndHandsBackTheAnswer() throws Exception {
        // SR1001 is the seeded member that TestSupport also logs in, so its list must hold at
        // least two rows.
        assertTrue(new JSONObject(post("SR1001")).getJSONArray("listreg").length() >= 2);
        // The server read the field: an unknown member code is refused.
        assertEquals("Unknown member", new JSONObject(post("NOBODY")).getString("Message"));
    }
}
