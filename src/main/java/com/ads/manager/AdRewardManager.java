package com.ads.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * Loads and holds the rewarded video ad; its load result goes to the load callback. The listeners
 * are set on the ad before it is shown.
 */
public class AdRewardManager extends AdManager {
    private final GMRewardedAdLoadCallback mLoadCallback;
    private GMRewardAd mGMRewardAd;

    public AdRewardManager(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        super(activity);
        mLoadCallback = loadCallback;
    }

    /** orientation: 1 portrait, 2 landscape; userInfo and imei name the player the reward is for. */
    public void loadAdWithCallback(String adUnitId, int orientation, String userInfo, String imei) {
        // The earlier ad is destroyed first, so at most one is held; the unit id is set before the
        // print so the log names it.
        destroy();
        mAdUnitId = adUnitId;
        mGMRewardAd = new GMRewardAd(mActivity, adUnitId);
        print("load, orientation " + orientation + ", user " + userInfo + ", imei " + imei);
        mGMRewardAd.loadAd(mLoadCallback);
    }

    public GMRewardAd getGMRewardAd() {
        return mGMRewardAd;
    }

    /**
     * The six fields Lua reads: reward state (0 given, 1 not given, 2 ad invalid), click, whether
     * the video played (1 or 0), then three zeros; for example "2:0:0:0:0:0".
     */
    public String getRewardInfo(int breward, int bclick, boolean isPlay) {
        // Values are written as given, unchecked; for example (0, 1, true) gives "0:1:1:0:0:0".
        return breward + ":" + bclick + ":" + (isPlay ? 1 : 0) + ":0:0:0";
    }

    public void printLoadAdInfo() {
        // Needs a prior load; before it mGMRewardAd is null. The same holds for
        // printLoadFailAdnInfo.
        print("load infos " + mGMRewardAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        print("load fail infos " + mGMRewardAd.getAdLoadInfoList());
    }

    public void destroy() {
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
        }
    }
}
