package com.ads.manager;

import android.app.Activity;
import android.util.Log;

import com.ads.AppConst;

/**
 * What the ad managers share: the activity they load for, the unit id of the current ad, and
 * their log line.
 */
abstract class AdManager {
    protected final Activity mActivity;
    /**
     * Null until a subclass loads, so early log lines read "null".
     */
    protected String mAdUnitId;

    AdManager(Activity activity) {
        mActivity = activity;
    }

    public void printShowAdInfo() {
        print("show");
    }

    protected void print(String line) {
        // For example "AdRewardManager u1: show".
        Log.i(AppConst.TAG, getClass().getSimpleName() + " " + mAdUnitId + ": " + line);
    }
}
