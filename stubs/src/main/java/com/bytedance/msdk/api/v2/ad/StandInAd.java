// Stand-in for the ad SDK, not the SDK: what every ad kind here shares. A load answers on the main
// looper: it fails with an AdError unless the unit id is a string of digits, as the game's unit
// ids are; else the ad is ready until it is shown or destroyed. Showing a ready ad puts a plain
// view of the ad's colour on screen and tells the show; a tap on the view is a click; after
// SHOW_MILLIS the view goes and the close is told. An ad that is not ready shows nothing.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class StandInAd {
    /** How long a shown ad stays on screen before it closes. */
    public static final long SHOW_MILLIS = 3000;
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context mContext;
    protected final String mAdUnitId;
    private final List<String> mLoadInfos = new ArrayList<>();
    private boolean mReady;
    private boolean mDestroyed;

    protected StandInAd(Context context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
    }

    public boolean isReady() {
        return mReady;
    }

    /** One line a load of this ad: its unit id and how the load ended. */
    public List<String> getAdLoadInfoList() {
        return mLoadInfos;
    }

    public void destroy() {
        mReady = false;
        mDestroyed = true;
    }

    protected void load(Runnable onLoaded, Consumer<AdError> onFailed) {
        MAIN.post(() -> {
            if (mDestroyed) {
                return;
            }
            if (mAdUnitId == null || !mAdUnitId.matches("[0-9]+")) {
                mLoadInfos.add(mAdUnitId + ": failed");
                onFailed.accept(new AdError(AdError.ERROR_CODE_INVALID_AD_UNIT, "unknown ad unit id " + mAdUnitId));
            } else {
                mReady = true;
                mLoadInfos.add(mAdUnitId + ": loaded");
                onLoaded.run();
            }
        });
    }

    protected View adView(int color, Runnable onClick) {
        View view = new View(mContext);
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    protected void show(ViewGroup parent, int color, Runnable onShow, Runnable onClick, Runnable onClose) {
        if (!mReady) {
            return;
        }
        mReady = false;
        View view = adView(color, onClick);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShow.run();
        MAIN.postDelayed(() -> {
            parent.removeView(view);
            onClose.run();
        }, SHOW_MILLIS);
    }

    /** Where a full-screen ad shows: the activity's content. */
    protected static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
