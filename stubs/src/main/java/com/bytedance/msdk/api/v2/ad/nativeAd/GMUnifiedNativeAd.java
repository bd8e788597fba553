// Stand-in for the ad SDK, not the SDK: loads native (feed) ads for a unit id, the number asked
// for; style EXPRESS gives express ads, which the SDK renders itself.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.StandInAd;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends StandInAd {
    public static final int EXPRESS = 1;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(int count, int styleType, GMNativeAdLoadCallback callback) {
        load(() -> {
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new GMNativeAd(mContext, mAdUnitId, styleType == EXPRESS));
            }
            callback.onAdLoaded(ads);
        }, callback::onAdLoadedFail);
    }
}
