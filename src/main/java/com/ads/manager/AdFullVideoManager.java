package com.ads.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

/**
 * Loads and holds the full-screen video ad; its load result goes to the load callback. The
 * listener is set on the ad before it is shown.
 */
public class AdFullVideoManager extends AdManager {
    private final GMFullVideoAdLoadCallback mLoadCallback;
    private GMFullVideoAd mFullVideoAd;

    public AdFullVideoManager(Activity activity, GMFullVideoAdLoadCallback loadCallback) {
        super(activity);
        mLoadCallback = loadCallback;
    }

    /** orientation: 1 portrait, 2 landscape. */
    public void loadAdWithCallback(String adUnitId, int orientation) {
        // The earlier ad is destroyed first, so at most one is held.
        destroy();
        // Set before the print below, so its log line names the new unit.
        mAdUnitId = adUnitId;
        mFullVideoAd = new GMFullVideoAd(mActivity, adUnitId);
        print("load, orientation " + orientation);
        mFullVideoAd.loadAd(mLoadCallback);
    }

    public GMFullVideoAd getFullVideoAd() {
        return mFullVideoAd;
    }

    public void printLoadAdInfo() {
        // Needs a prior loadAdWithCallback; before it mFullVideoAd is null. The same holds for
        // printLoadFailAdnInfo.
        print("load infos " + mFullVideoAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        print("load fail infos " + mFullVideoAd.getAdLoadInfoList());
    }

    public void destroy() {
        if (mFullVideoAd != null) {
            mFullVideoAd.destroy();
        }
    }
}
