// Stand-in for the ad SDK, not the SDK: an interstitial full ad, shown over the whole activity;
// it plays to the end and closes.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.v2.ad.StandInAd;

public class GMInterstitialFullAd extends StandInAd {
    private GMInterstitialFullAdListener mListener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        load(() -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        }, callback::onInterstitialFullLoadFail);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        GMInterstitialFullAdListener listener = mListener;
        show(content(activity), Color.rgb(76, 175, 80), listener::onInterstitialFullShow, listener::onInterstitialFullClick, () -> {
            listener.onVideoComplete();
            listener.onInterstitialFullClosed();
        });
    }
}
