package com.ads.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

/**
 * Loads and holds the interstitial ad; its load result goes to the load callback. The listener is
 * set on the ad before it is shown.
 */
public class AdInterstitialManager extends AdManager {
    private final GMInterstitialAdLoadCallback mLoadCallback;
    private GMInterstitialAd mInterstitialAd;

    public AdInterstitialManager(Activity activity, GMInterstitialAdLoadCallback loadCallback) {
        super(activity);
        mLoadCallback = loadCallback;
    }

    public void loadAdWithCallback(String adUnitId) {
        // The earlier ad is destroyed first, so at most one is held per manager.
        destroy();
        mAdUnitId = adUnitId;
        mInterstitialAd = new GMInterstitialAd(mActivity, adUnitId);
        // Results reach the callback given at construction; this method itself reports nothing.
        mInterstitialAd.loadAd(mLoadCallback);
    }

    public GMInterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    public void printLoadAdInfo() {
        // Needs a prior loadAdWithCallback; before it mInterstitialAd is null.
        print("load infos " + mInterstitialAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        print("load fail infos " + mInterstitialAd.getAdLoadInfoList());
    }

    public void destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }
}
