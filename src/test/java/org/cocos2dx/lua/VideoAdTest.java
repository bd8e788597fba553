/*
 * Covers full-screen and rewarded video through AppActivity: the judge states during load, the
 * ad's view on screen, and the reward string Lua gets on close or when nothing can be shown.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Test;

public class VideoAdTest extends GameRun {
    @Test
    public void fullVideoLoadsAndShows() {
        AppActivity.preLoadFull("946000002");
        idle();
        assertEquals(0, AppActivity.judgeFullLoading());

        AppActivity.showFull("946000002");
        // Checked without idle: a cached ad shows at once.
        assertEquals(2, content().getChildCount());
        assertEquals(2, AppActivity.judgeFullLoading());
        adTimeUp();
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void fullVideoAskedForBeforeItIsCachedShowsOnceCached() {
        AppActivity.preLoadFull("946000002");
        AppActivity.showFull("946000002");
        // Still loading, so nothing shows until idle finishes the load, then it appears.
        assertEquals(1, content().getChildCount());
        idle();
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void rewardedVideoReportsRewardClickAndPlayOnClose() {
        AppActivity.reLoadReward("945493668", "user", "imei");
        assertEquals(1, AppActivity.judgmentRewardLoding());
        idle();
        assertEquals(0, AppActivity.judgmentRewardLoding());

        AppActivity.showReward("945493668", "user", "imei", 13);
        assertTrue(AppActivity.getIsStartPlay());
        assertTrue(topOfScreen() instanceof ImageView);
        // Clicks the child at index 1, which the close report counts: 0 reward given, 1 click, 1
        // played, then three zeros.
        content().getChildAt(1).performClick();
        adTimeUp();
        assertLuaReceived("call 13 0:1:1:0:0:0", "release 13");
        assertEquals(2, AppActivity.judgmentRewardLoding());
    }

    @Test
    public void rewardedVideoWithNothingToShowReportsFailure() {
        assertEquals(2, AppActivity.judgmentRewardLoding());
        AppActivity.showReward("945493668", "user", "imei", 14);
        idle();
        assertFalse(AppActivity.getIsStartPlay());
        // With nothing loaded, showReward reports 2 and playback never starts.
        assertLuaReceived("call 14 2:0:0:0:0:0", "release 14");

        AppActivity.reLoadReward("no-such-unit", "user", "imei");
        idle();
        // A failed reload leaves the state at 2.
        assertEquals(2, AppActivity.judgmentRewardLoding());
    }
}
