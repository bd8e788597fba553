// Stand-in for the ad SDK, not the SDK: a splash ad, shown in the container given; it is
// dismissed when its time is up.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.StandInAd;

public class GMSplashAd extends StandInAd {
    private GMSplashAdListener mListener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMSplashAdLoadCallback callback) {
        load(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        show(container, Color.rgb(255, 152, 0), mListener::onAdShow, mListener::onAdClicked, mListener::onAdDismiss);
    }
}
