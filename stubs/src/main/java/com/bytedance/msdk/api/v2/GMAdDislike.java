// Stand-in for the ad SDK, not the SDK: an ad's dislike dialog.
package com.bytedance.msdk.api.v2;

public interface GMAdDislike {
    void showDislikeDialog();

    void setDislikeCallback(GMDislikeCallback callback);
}
