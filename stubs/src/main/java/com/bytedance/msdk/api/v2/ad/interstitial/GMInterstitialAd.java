// Stand-in for the ad SDK, not the SDK: an interstitial ad, shown over the whole activity.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.v2.ad.StandInAd;

public class GMInterstitialAd extends StandInAd {
    private GMInterstitialAdListener mListener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMInterstitialAdLoadCallback callback) {
        load(callback::onInterstitialLoad, callback::onInterstitialLoadFail);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        show(content(activity), Color.rgb(156, 39, 176), mListener::onInterstitialShow, mListener::onInterstitialAdClick, mListener::onInterstitialClosed);
    }
}
