/*
 * Robolectric tests for MemberList as the seeded member. One test checks that the members the stub
 * returns are listed and the no-record view is hidden. The other makes the listreg request throw,
 * then checks that no_record appears and the progress dialog is dismissed.
 */
package com.SolbeRa.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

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

@RunWith(RobolectricTestRunner.class)
public class MemberListTest {

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void listsTheRegisteredMembers() {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        MemberList activity = Robolectric.buildActivity(MemberList.class).setup().get();
        ListView list = activity.findViewById(R.id.memberList);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        // A lower bound rather than an exact count of members.
        assertTrue(list.getAdapter().getCount() >= 3);
        // The no_record view stays hidden whenever rows exist.
        assertEquals(View.GONE, activity.findViewById(R.id.no_record).getVisibility());
        String screen = Screen.text(activity);
        assertTrue(screen, screen.contains("Ravi Kumar") && screen.contains("Meena Shah"));
    }

    @Test
    public void aRefusedListTakesTheSpinnerDownAndShowsNoRecord() throws Exception {
        TestSupport.loginAsSeededMember(RuntimeEnvironment.getApplication());
        // Every listreg call throws inside the block, as a failing service would.
        TestSupport.whileServerAnswers("listreg", (body, real) -> {
            throw new Exception("Service unavailable");
        }, () -> {
            MemberList activity = Robolectric.buildActivity(MemberList.class).setup().get();
            TestSupport.waitUntil(() -> activity.findViewById(R.id.no_record).getVisibility() == View.VISIBLE);
        });
        // Checked after the block: the loading dialog the screen showed is no longer up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
