package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

/**
 * Open while a WeChat payment is under way; WXPayEntryActivity closes it when WeChat answers.
 */
public class WXPayActivity extends Activity {
    public static WXPayActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always the latest created instance; nothing here clears it.
        instance = this;
    }
}
