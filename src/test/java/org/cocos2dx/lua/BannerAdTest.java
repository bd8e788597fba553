/*
 * Drives the banner through AppActivity's Lua entry points and checks the container's position,
 * Lua callbacks and reuse, plus a direct preload on a new helper.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.ads.BannerAdActivity;

import org.junit.Test;

public class BannerAdTest extends GameRun {
    @Test
    public void bannerShowsAtPosClosesToLuaAndShowsAgain() {
        AppActivity.showBanner("946000000", 120, 3);
        idle();
        ViewGroup container = (ViewGroup) topOfScreen();
        // pos 120 becomes the container's y coordinate.
        assertEquals(120f, container.getY(), 0f);
        assertEquals(1, container.getChildCount());

        AppActivity.closeBanner("x");
        idle();
        assertNull(container.getParent());
        // closeBanner's string goes to the id from showBanner, which is then released.
        assertLuaReceived("call 3 x", "release 3");

        AppActivity.showBanner("946000000", 0, 4);
        idle();
        // A second show reuses the same container with a single child rather than adding another.
        assertSame(container, topOfScreen());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void preloadBeforeAnyShowLoadsTheBanner() {
        BannerAdActivity banner = new BannerAdActivity();
        banner.preLoadBanner("946000000");
        idle();
        assertNotNull(banner.mAdBannerManager.getBannerAd().getBannerView().getParent());
    }
}
