// Stand-in for the ad SDK, not the SDK: what a shown rewarded video ad tells.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardedAdShow();

    void onRewardedAdShowFail(AdError adError);

    void onRewardVerify(RewardItem rewardItem);

    void onRewardedAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onRewardClick();

    void onSkippedVideo();
}
