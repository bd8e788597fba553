/*
 * Each load destroys any banner from the previous load, records the unit id that the shared log
 * line prints, then creates a new banner for the activity, attaches the listener and starts loadAd
 * with the load callback; the getter and both print methods read the banner from the latest load.
 */
package com.ads.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * Loads and holds the banner ad; its load result goes to the load callback and its show events to
 * the listener.
 */
public class AdBannerManager extends AdManager {
    private final GMBannerAdLoadCallback mLoadCallback;
    private final GMBannerAdListener mListener;
    private GMBannerAd mBannerAd;

    public AdBannerManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener listener) {
        super(activity);
        mLoadCallback = loadCallback;
        mListener = listener;
    }

    public void loadAdWithCallback(String adUnitId) {
        // Destroying first keeps only one of this manager's banners live before the field is
        // replaced.
        destroy();
        mAdUnitId = adUnitId;
        mBannerAd = new GMBannerAd(mActivity, adUnitId);
        mBannerAd.setAdBannerListener(mListener);
        mBannerAd.loadAd(mLoadCallback);
    }

    public GMBannerAd getBannerAd() {
        return mBannerAd;
    }

    public void printLoadAdInfo() {
        print("load infos " + mBannerAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        print("load fail infos " + mBannerAd.getAdLoadInfoList());
    }

    public void destroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }
}
