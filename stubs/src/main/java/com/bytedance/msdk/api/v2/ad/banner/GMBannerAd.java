// Stand-in for the ad SDK, not the SDK: a banner ad. Once loaded it has a view, which tells its
// show when it is put on screen.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.StandInAd;

public class GMBannerAd extends StandInAd {
    private GMBannerAdListener mListener;
    private View mBannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMBannerAdLoadCallback callback) {
        load(() -> {
            mBannerView = adView(Color.rgb(33, 150, 243), mListener::onAdClicked);
            mBannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    mListener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            callback.onAdLoaded();
        }, callback::onAdFailedToLoad);
    }

    /** The loaded banner's view; null before a load and after destroy. */
    public View getBannerView() {
        return mBannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        mBannerView = null;
    }
}
