/*
 * Exercises the splash from init through show and timeout, and the path where a load fails and
 * neither reload nor show finds an ad.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;

public class SplashAdTest extends GameRun {
    @Test
    public void splashShowsFullScreenThenDismissesAndPreloadsTheNext() {
        AppActivity.initSplash("887684251", false);
        idle();
        ViewGroup container = (ViewGroup) topOfScreen();
        AppActivity.showSplash(1);
        idle();
        // A successful show answers six zeros to the showSplash id.
        assertLuaReceived("call 1 0:0:0:0:0:0", "release 1");
        assertEquals(1, container.getChildCount());
        // The container fills the display width and the renderer's screen height.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, container.getLayoutParams().width);
        assertEquals(Cocos2dxRenderer.ScreenHeight, container.getLayoutParams().height);

        adTimeUp();
        assertNull(container.getParent());
        assertNotSame(container, topOfScreen());
        // The next splash's container replaces it on top, keeping two children.
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void failedLoadClosesTheSplashWithoutReloading() {
        AppActivity.initSplash("no-such-unit", false);
        ViewGroup container = (ViewGroup) topOfScreen();
        idle();
        assertEquals(1, content().getChildCount());
        // A failed load stays silent to Lua until a show asks.
        assertLuaReceived();

        AppActivity.reLoadSplash();
        assertSame(container, topOfScreen());
        idle();

        AppActivity.showSplash(2);
        idle();
        assertLuaReceived("call 2 2:0:0:0:0:0", "release 2");
    }
}
