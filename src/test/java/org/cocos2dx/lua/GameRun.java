package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.StandInAd;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Starts AppActivity as the game does, and reads what Lua received and what is on screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
    protected AppActivity activity;

    @Before
    public void startGame() {
        // received is static, so it is cleared to keep each test to its own calls.
        Cocos2dxLuaJavaBridge.received.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs what is due on the main looper: ad loads, renders and queued Lua calls. */
    protected static void idle() {
        // Runs only work due now; delayed closes wait for adTimeUp.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a shown ad's time run out, so that it closes. */
    protected static void adTimeUp() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandInAd.SHOW_MILLIS));
    }

    protected ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    protected View topOfScreen() {
        // The last child is drawn on top; with no children getChildAt(-1) gives null.
        return content().getChildAt(content().getChildCount() - 1);
    }

    protected static void assertLuaReceived(String... entries) {
        // Exact order and count; an extra call fails.
        assertEquals(Arrays.asList(entries), Cocos2dxLuaJavaBridge.received);
    }
}
