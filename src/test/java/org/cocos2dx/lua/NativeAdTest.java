/*
 * Checks the native ad's Lua flow: a reload answers 0 on success or 3 on failure, show puts the ad
 * at the screen's bottom edge, and close reports the click, releases the show id and empties the
 * view.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.selnevik.wdzm.R;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;

public class NativeAdTest extends GameRun {
    @Test
    public void nativeAdLoadsRendersAtTheBottomAndCloses() {
        AppActivity.reLoadNative("946000003", 15);
        idle();
        assertLuaReceived("call 15 0", "release 15");
        assertEquals(0, AppActivity.checkNativeStatus());

        AppActivity.showNative("946000003", 0f, 16);
        idle();
        ViewGroup feed = (ViewGroup) topOfScreen();
        // Bottom edge: y plus the layout height must equal the renderer's screen height, for
        // height 0f.
        assertEquals(Cocos2dxRenderer.ScreenHeight, feed.getY() + feed.getLayoutParams().height, 0f);
        ViewGroup express = feed.findViewById(R.id.iv_listitem_express);
        assertEquals(1, express.getChildCount());

        AppActivity.closeNative(1, 17);
        idle();
        // Close answers its own id with the click first, then the show id is released without a
        // call.
        assertLuaReceived("call 15 0", "release 15", "call 17 1:0::::", "release 17", "release 16");
        assertEquals(2, AppActivity.checkNativeStatus());
        assertEquals(0, feed.getChildCount());
    }

    @Test
    public void reloadTakesTheShownAdOffTheScreen() {
        AppActivity.reLoadNative("946000003", 15);
        idle();
        AppActivity.showNative("946000003", 0f, 16);
        idle();
        ViewGroup feed = (ViewGroup) topOfScreen();

        AppActivity.reLoadNative("946000003", 18);
        // Checked without idle: the reload empties the shown feed at once.
        assertEquals(0, feed.getChildCount());
    }

    @Test
    public void failedNativeLoadReportsThree() {
        AppActivity.reLoadNative("", 18);
        idle();
        assertLuaReceived("call 18 3", "release 18");
        assertEquals(2, AppActivity.checkNativeStatus());
    }
}
