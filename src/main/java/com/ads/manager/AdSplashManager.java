/*
 * Each loadSplashAd destroys the previous splash, records the unit id for log lines, creates a new
 * splash for the activity, sets the listener and then calls loadAd with the load callback, logging
 * the forceLoadBottom flag given at construction. The getter and printInfo read the splash from
 * the latest load.
 */
package com.ads.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

/**
 * Loads and holds the splash ad; its load result goes to the load callback and its show events to
 * the listener.
 */
public class AdSplashManager extends AdManager {
    private final boolean mForceLoadBottom;
    private final GMSplashAdLoadCallback mLoadCallback;
    private final GMSplashAdListener mListener;
    private GMSplashAd mSplashAd;

    public AdSplashManager(Activity activity, boolean forceLoadBottom, GMSplashAdLoadCallback loadCallback, GMSplashAdListener listener) {
        super(activity);
        mForceLoadBottom = forceLoadBottom;
        mLoadCallback = loadCallback;
        mListener = listener;
    }

    public void loadSplashAd(String adUnitId) {
        // Destroy before replacing, so the earlier splash is released rather than dropped.
        destroy();
        mAdUnitId = adUnitId;
        mSplashAd = new GMSplashAd(mActivity, adUnitId);
        mSplashAd.setAdSplashListener(mListener);
        print("load, force load bottom " + mForceLoadBottom);
        mSplashAd.loadAd(mLoadCallback);
    }

    public GMSplashAd getSplashAd() {
        return mSplashAd;
    }

    /**
     * Needs a loadSplashAd first, since the splash field starts out null.
     */
    public void printInfo() {
        print("load infos " + mSplashAd.getAdLoadInfoList());
    }

    public void destroy() {
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }
}
