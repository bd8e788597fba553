// Stand-in for the ad SDK, not the SDK: what the user chose in an ad's dislike dialog.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();

    void onShow();
}
