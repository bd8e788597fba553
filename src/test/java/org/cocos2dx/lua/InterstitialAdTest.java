/*
 * Covers both interstitial kinds through AppActivity: load state from the judge calls, the extra
 * view while an ad is on screen, and the strings Lua receives on close or failure. The plain kind
 * fills all six colon fields on a failure before any show but leaves the last four empty after a
 * close; the full kind uses the short form throughout.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InterstitialAdTest extends GameRun {
    @Test
    public void interstitialLoadsShowsAndCloses() {
        AppActivity.preLoadInteral("946000001", 5);
        idle();
        assertEquals(0, AppActivity.judgeInteralLoading());

        AppActivity.showInteral("946000001", 6);
        idle();
        // The shown ad adds one view on top of the game's view, and the judge drops back to 2 once
        // shown.
        assertEquals(2, content().getChildCount());
        assertEquals(2, AppActivity.judgeInteralLoading());

        adTimeUp();
        assertEquals(1, content().getChildCount());
        assertLuaReceived("call 6 0:0::::", "release 6");
    }

    @Test
    public void failuresReportToLua() {
        assertEquals(2, AppActivity.judgeInteralLoading());
        AppActivity.showInteral("946000001", 6);
        idle();
        assertLuaReceived("call 6 2:0:0:0:0:0", "release 6");

        AppActivity.preLoadInteral("", 7);
        idle();
        assertEquals(2, AppActivity.judgeInteralLoading());
        // A failed preload answers its own id with a bare 2, after the earlier entries.
        assertLuaReceived("call 6 2:0:0:0:0:0", "release 6", "call 7 2", "release 7");
    }

    @Test
    public void showAfterAClosedAdReportsTheSecondFormat() {
        AppActivity.preLoadInteral("946000001", 5);
        idle();
        AppActivity.showInteral("946000001", 6);
        adTimeUp();
        AppActivity.showInteral("946000001", 8);
        idle();
        // After one ad closes, a failed show gets the short form with 2 in front.
        assertLuaReceived("call 6 0:0::::", "release 6", "call 8 2:0::::", "release 8");
    }

    @Test
    public void fullKindLoadsShowsAndReportsItsClickOnClose() {
        AppActivity.preLoadInteralFull("947440736", 9);
        idle();
        assertEquals(0, AppActivity.judgeInteralLoadingFull());

        AppActivity.showInteralFull("947440736", 10);
        topOfScreen().performClick();
        adTimeUp();
        assertLuaReceived("call 10 0:1::::", "release 10");
        assertEquals(1, content().getChildCount());
        assertEquals(2, AppActivity.judgeInteralLoadingFull());
    }

    @Test
    public void fullKindJudgeTellsALoadInProgress() {
        AppActivity.preLoadInteralFull("947440736", 9);
        // 1 right after the call, before idle lets the load finish; a second load reports 1 again
        // even after the first finished.
        assertEquals(1, AppActivity.judgeInteralLoadingFull());
        idle();
        AppActivity.loadInteralFull("947440736", 9);
        assertEquals(1, AppActivity.judgeInteralLoadingFull());
        idle();
        assertEquals(0, AppActivity.judgeInteralLoadingFull());
    }

    @Test
    public void fullKindFailuresReportToLua() {
        AppActivity.showInteralFull("947440736", 11);
        idle();
        assertLuaReceived("call 11 2:0::::", "release 11");

        AppActivity.preLoadInteralFull("", 12);
        idle();
        assertEquals(2, AppActivity.judgeInteralLoadingFull());
        assertLuaReceived("call 11 2:0::::", "release 11", "call 12 2", "release 12");
    }
}
