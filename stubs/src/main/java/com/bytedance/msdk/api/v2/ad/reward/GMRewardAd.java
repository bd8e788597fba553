// Stand-in for the ad SDK, not the SDK: a rewarded video ad, shown over the whole activity; it
// plays to the end, verifies its reward and closes. It offers no second play.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.StandInAd;

public class GMRewardAd extends StandInAd {
    private GMRewardedAdListener mListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMRewardedAdLoadCallback callback) {
        load(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        // no second play here, so this listener is never told anything
    }

    public void showRewardAd(Activity activity) {
        GMRewardedAdListener listener = mListener;
        show(content(activity), Color.rgb(255, 193, 7), listener::onRewardedAdShow, listener::onRewardClick, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem(true));
            listener.onRewardedAdClosed();
        });
    }
}
