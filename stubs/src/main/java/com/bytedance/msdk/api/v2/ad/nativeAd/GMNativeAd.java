// Stand-in for the ad SDK, not the SDK: one native ad. An express ad renders to a plain view of
// RENDER_WIDTH x RENDER_HEIGHT and tells its size on the main looper; a tap on the view is a
// click. A stand-in ad has no self-rendered material, no video and no dislike dialog.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.StandInAd;

import java.util.List;

public class GMNativeAd extends StandInAd {
    public static final float RENDER_WIDTH = 640;
    public static final float RENDER_HEIGHT = 320;

    private final boolean mExpress;
    private GMNativeAdListener mListener;
    private View mExpressView;

    public GMNativeAd(Context context, String adUnitId, boolean express) {
        super(context, adUnitId);
        mExpress = express;
    }

    public boolean isExpressAd() {
        return mExpress;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        mListener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    public boolean hasDislike() {
        return false;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return null;
    }

    public void render() {
        if (!(mExpress && mListener instanceof GMNativeExpressAdListener)) {
            return;
        }
        GMNativeExpressAdListener listener = (GMNativeExpressAdListener) mListener;
        mExpressView = adView(Color.rgb(96, 125, 139), listener::onAdClick);
        MAIN.post(() -> listener.onRenderSuccess(RENDER_WIDTH, RENDER_HEIGHT));
    }

    public View getExpressView() {
        return mExpressView;
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
    }

    public int getAdImageMode() {
        return 0;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getSource() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public int getInteractionType() {
        return 0;
    }

    public String getActionText() {
        return null;
    }

    public TTNativeAdAppInfo getNativeAdAppInfo() {
        return null;
    }
}
