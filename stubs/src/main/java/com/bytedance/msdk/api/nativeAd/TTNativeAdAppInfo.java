// Stand-in for the ad SDK, not the SDK: what a self-rendered ad says of the app it offers.
package com.bytedance.msdk.api.nativeAd;

import java.util.Map;

public interface TTNativeAdAppInfo {
    String getAppName();

    String getAuthorName();

    long getPackageSizeBytes();

    String getPermissionsUrl();

    String getPrivacyAgreement();

    String getVersionName();

    Map<String, String> getPermissionsMap();
}
