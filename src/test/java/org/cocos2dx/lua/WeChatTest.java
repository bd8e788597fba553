/*
 * Feeds WeChat answers to the entry activities as intent extras and checks what Lua gets: a JSON
 * object for type 1, the bare errCode for type 2, and errCode joined to errStr for type 5, with
 * the activities finishing.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WeChatTest extends GameRun {
    private static Intent answer(int type, int errCode) {
        // Puts type and errCode as int extras; tests add code or errStr themselves.
        return new Intent().putExtra("type", type).putExtra("errCode", errCode);
    }

    @Test
    public void loginAnswerGivesErrCodeAndCode() throws Exception {
        AppActivity.setWXLuaFunc(19);
        Activity entry = Robolectric.buildActivity(com.selnevik.wdzm.mj5.wxapi.WXEntryActivity.class,
                answer(1, 0).putExtra("code", "c0de")).setup().get();
        idle();
        String call = Cocos2dxLuaJavaBridge.received.get(0);
        // The call's argument is the text after the function id prefix, parsed as JSON; errCode
        // comes back as a string.
        JSONObject json = new JSONObject(call.substring("call 19 ".length()));
        assertEquals("0", json.getString("errCode"));
        assertEquals("c0de", json.getString("code"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void otherAnswerGivesOnlyItsErrCode() {
        AppActivity.setWXLuaFunc(20);
        Robolectric.buildActivity(com.selnevik.wdzm.mj6.wxapi.WXEntryActivity.class, answer(2, -4)).setup();
        idle();
        assertLuaReceived("call 20 -4", "release 20");
    }

    @Test
    public void payAnswerGoesToLuaAndClosesBothActivities() {
        AppActivity.startWXPay(21);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        WXPayActivity payActivity = Robolectric.buildActivity(WXPayActivity.class, pay).setup().get();
        Activity entry = Robolectric.buildActivity(com.selnevik.wdzm.mj7.wxapi.WXPayEntryActivity.class,
                answer(5, 0).putExtra("errStr", "ok")).setup().get();
        idle();
        // errCode 0 and errStr ok are concatenated with no separator.
        assertLuaReceived("call 21 0ok", "release 21");
        assertTrue(payActivity.isFinishing());
        // Both the pay activity and the entry activity close on the answer.
        assertTrue(entry.isFinishing());
    }
}
