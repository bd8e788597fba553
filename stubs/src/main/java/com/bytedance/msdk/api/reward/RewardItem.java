// Stand-in for the ad SDK, not the SDK: the reward of a rewarded video. A stand-in ad comes from
// no ad network, so it has no reward name nor network data.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    private final boolean mVerified;

    public RewardItem(boolean verified) {
        mVerified = verified;
    }

    public boolean rewardVerify() {
        return mVerified;
    }

    public String getRewardName() {
        return null;
    }

    public Map<String, Object> getCustomData() {
        return null;
    }
}
