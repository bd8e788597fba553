// Stand-in for the ad SDK, not the SDK: a full-screen video ad, shown over the whole activity; it
// plays to the end and closes.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.v2.ad.StandInAd;

public class GMFullVideoAd extends StandInAd {
    private GMFullVideoAdListener mListener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMFullVideoAdLoadCallback callback) {
        load(() -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        }, callback::onFullVideoLoadFail);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        mListener = listener;
    }

    public void showFullAd(Activity activity) {
        GMFullVideoAdListener listener = mListener;
        show(content(activity), Color.rgb(0, 150, 136), listener::onFullVideoAdShow, listener::onFullVideoAdClick, () -> {
            listener.onVideoComplete();
            listener.onFullVideoAdClosed();
        });
    }
}
