/*
 * Each load destroys the interstitial full ad left by the previous load, stores the new unit id so
 * log lines name it, and creates a new ad whose loadAd result reaches the shared load callback.
 * Callers take the ad from the getter to show it, and both print methods log the load info list of
 * that same latest ad.
 */
package com.ads.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * Loads and holds the interstitial full ad; its load result goes to the load callback. The
 * listener is set on the ad before it is shown.
 */
public class AdInterstitialFullManager extends AdManager {
    private final GMInterstitialFullAdLoadCallback mLoadCallback;
    private GMInterstitialFullAd mGMInterstitialFullAd;

    public AdInterstitialFullManager(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        super(activity);
        mLoadCallback = loadCallback;
    }

    public void loadAdWithCallback(String adUnitId) {
        // Destroy before replacing, so the earlier ad is released rather than dropped.
        destroy();
        mAdUnitId = adUnitId;
        mGMInterstitialFullAd = new GMInterstitialFullAd(mActivity, adUnitId);
        mGMInterstitialFullAd.loadAd(mLoadCallback);
    }

    public GMInterstitialFullAd getGMInterstitialFullAd() {
        return mGMInterstitialFullAd;
    }

    public void printLoadAdInfo() {
        print("load infos " + mGMInterstitialFullAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        print("load fail infos " + mGMInterstitialFullAd.getAdLoadInfoList());
    }

    public void destroy() {
        if (mGMInterstitialFullAd != null) {
            mGMInterstitialFullAd.destroy();
        }
    }
}
