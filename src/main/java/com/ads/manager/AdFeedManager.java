/*
 * Each load destroys the previous unified loader, records the unit id for log lines, and asks a
 * new loader for count ads of the given style, whose results reach the load callback;
 * printShowAdInfo labels one ad by its isExpressAd flag, and printLoadFailAdnInfo reads the latest
 * loader.
 */
package com.ads.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

/**
 * Loads native (feed) ads; the loaded ads go to the load callback.
 */
public class AdFeedManager extends AdManager {
    private final GMNativeAdLoadCallback mLoadCallback;
    private GMUnifiedNativeAd mUnifiedNativeAd;

    public AdFeedManager(Activity activity, GMNativeAdLoadCallback loadCallback) {
        super(activity);
        mLoadCallback = loadCallback;
    }

    /** count: how many ads; styleType: 1 express (rendered by the SDK), else self-rendered. */
    public void loadAdWithCallback(String adUnitId, int count, int styleType) {
        destroy();
        mAdUnitId = adUnitId;
        mUnifiedNativeAd = new GMUnifiedNativeAd(mActivity, adUnitId);
        mUnifiedNativeAd.loadAd(count, styleType, mLoadCallback);
    }

    public void printShowAdInfo(GMNativeAd ad) {
        print("ad " + (ad.isExpressAd() ? "express" : "self-rendered"));
    }

    public void printLoadFailAdnInfo() {
        // Needs a load first, since the loader field starts out null.
        print("load fail infos " + mUnifiedNativeAd.getAdLoadInfoList());
    }

    public void destroy() {
        if (mUnifiedNativeAd != null) {
            mUnifiedNativeAd.destroy();
        }
    }
}
