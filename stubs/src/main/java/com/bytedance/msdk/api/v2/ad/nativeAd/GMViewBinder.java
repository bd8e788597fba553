// Stand-in for the ad SDK, not the SDK: how a self-rendered ad's views are bound; no stand-in ad
// is self-rendered.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMViewBinder {
}
