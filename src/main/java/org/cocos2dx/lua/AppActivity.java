/*
 * Each static entry point that takes a Lua function id stores it in a static field first; the ad
 * calls then forward to one of seven helper objects, posting that work to the UI thread, while the
 * judge, check and getIsStartPlay queries return their helper's value on the caller's thread.
 * Every forwarding call dereferences instance, which onCreate sets, so none may run before the
 * activity exists. The only Lua call made here is callSplashAdsLuaFunc's, queued on the GL thread.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ads.BannerAdActivity;
import com.ads.FullVideoAdActivity;
import com.ads.InterstitialAdActivity;
import com.ads.InterstitialFullActivity;
import com.ads.NativeAdActivity;
import com.ads.RewardVideoAdActivity;
import com.ads.SplashAdActivity;
import com.selnevik.wdzm.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * The game's activity. Lua calls its static methods through the Lua-Java bridge; a call whose
 * results go to Lua brings the Lua function id last, kept here for the ad classes to report to.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate to the newest AppActivity; every forwarding static method reads it.
     */
    public static AppActivity instance;

    /**
     * Each id field is overwritten by the next call that passes one, so only the latest caller's
     * Lua function is kept.
     */
    public static int _SplashADluaFunc;
    public static int _BannerADluaFunc;
    /**
     * Shared by showInteral and showInteralFull.
     */
    public static int _InterstitialADluaFunc;
    /**
     * Shared by the plain and full interstitial preload and load calls, so the two kinds overwrite
     * one another's id.
     */
    public static int reLoadInterCall;
    public static int _RewardVideoluaFunc;
    public static int preNativeFunc;
    public static int _CloseNative;
    public static int _NativeADluaFunc;
    // WeChat login, share and pay answers
    public static int _luaFunctionId;

    /**
     * Created with each AppActivity and final, so repeated Lua calls reach the same helper state
     * for the activity's life.
     */
    private final SplashAdActivity mSplashAd = new SplashAdActivity();
    private final BannerAdActivity mBannerAd = new BannerAdActivity();
    private final InterstitialAdActivity mInterstitialAd = new InterstitialAdActivity();
    private final InterstitialFullActivity mInterstitialFullAd = new InterstitialFullActivity();
    private final FullVideoAdActivity mFullVideoAd = new FullVideoAdActivity();
    private final RewardVideoAdActivity mRewardVideoAd = new RewardVideoAdActivity();
    private final NativeAdActivity mNativeAd = new NativeAdActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    // Lua calls come on the GL thread; those that touch views run on the UI thread.
    private static void onUiThread(Runnable action) {
        // runOnUiThread runs the action at once when already on the UI thread, and otherwise posts
        // it to the UI thread's queue.
        instance.runOnUiThread(action);
    }

    //开屏
    public static void initSplash(String adUnitId, boolean forceLoadBottom) {
        onUiThread(() -> instance.mSplashAd.initSplash(adUnitId, forceLoadBottom));
    }

    public static void showSplash(int luaFunc) {
        // Stored on the calling thread before the show is posted, so the UI-thread work already
        // sees the new id.
        _SplashADluaFunc = luaFunc;
        onUiThread(() -> instance.mSplashAd.showSplash());
    }

    public static void reLoadSplash() {
        onUiThread(() -> instance.mSplashAd.reLoadSplash());
    }

    public static void callSplashAdsLuaFunc(final String info) {
        // The Lua call is queued onto the GL thread, and the function is released right after, so
        // each id from showSplash answers once.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> {
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_SplashADluaFunc, info);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(_SplashADluaFunc);
        });
    }

    /** Called when a splash ends: true loads the next one at once, false (a failed load) stops. */
    public void preLoadSplash(boolean loadNext) {
        // Only a true value starts the next splash load, with forceLoadBottom off.
        if (loadNext) {
            mSplashAd.initSplash("", false);
        }
    }

    public void reLoadAds() {
        // Unlike the static reLoadSplash, this calls the helper directly on the caller's thread.
        mSplashAd.reLoadSplash();
    }

    public void showTestImage() {
        ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.test_image);
        // Added last to the content view, so the wrap-content image sits above the game's view.
        addContentView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    //banner
    public static void showBanner(String code, int pos, int luaFunc) {
        _BannerADluaFunc = luaFunc;
        onUiThread(() -> instance.mBannerAd.showBanner(code, pos));
    }

    public static void closeBanner(String info) {
        onUiThread(() -> instance.mBannerAd.closeBanner(info));
    }

    //插屏
    public static void preLoadInteral(String code, int luaFunc) {
        reLoadInterCall = luaFunc;
        onUiThread(() -> instance.mInterstitialAd.preLoadInteral(code));
    }

    public static void loadInteral(String code, int luaFunc) {
        reLoadInterCall = luaFunc;
        onUiThread(() -> instance.mInterstitialAd.loadInteral(code));
    }

    public static void showInteral(String code, int luaFunc) {
        _InterstitialADluaFunc = luaFunc;
        onUiThread(() -> instance.mInterstitialAd.showInteral(code));
    }

    /**
     * Runs on the calling thread; the tests read 0 once a load has finished and 2 before any load
     * or after a show.
     */
    public static int judgeInteralLoading() {
        return instance.mInterstitialAd.judgeInteralLoading();
    }

    //插全屏
    public static void preLoadInteralFull(String code, int luaFunc) {
        reLoadInterCall = luaFunc;
        onUiThread(() -> instance.mInterstitialFullAd.preLoadInteral(code));
    }

    public static void loadInteralFull(String code, int luaFunc) {
        reLoadInterCall = luaFunc;
        onUiThread(() -> instance.mInterstitialFullAd.loadInteral(code));
    }

    public static void showInteralFull(String code, int luaFunc) {
        _InterstitialADluaFunc = luaFunc;
        onUiThread(() -> instance.mInterstitialFullAd.showInteral(code));
    }

    public static int judgeInteralLoadingFull() {
        return instance.mInterstitialFullAd.judgeInteralLoading();
    }

    //全屏视频
    public static void preLoadFull(String code) {
        // The full-video calls take no Lua function id and store none.
        onUiThread(() -> instance.mFullVideoAd.preLoadFull(code));
    }

    public static void loadFull(String code) {
        onUiThread(() -> instance.mFullVideoAd.loadFull(code));
    }

    public static void showFull(String code) {
        onUiThread(() -> instance.mFullVideoAd.showFull(code));
    }

    public static int judgeFullLoading() {
        return instance.mFullVideoAd.judgeFullLoading();
    }

    //激励视频
    public static void reLoadReward(String code, String userInfo, String imei) {
        onUiThread(() -> instance.mRewardVideoAd.reLoadReward(code, userInfo, imei));
    }

    public static void loadReward(String code, String userInfo, String imei) {
        onUiThread(() -> instance.mRewardVideoAd.loadReward(code, userInfo, imei));
    }

    public static void showReward(String code, String userInfo, String imei, int luaFunc) {
        _RewardVideoluaFunc = luaFunc;
        onUiThread(() -> instance.mRewardVideoAd.showReward(code, userInfo, imei));
    }

    public static int judgmentRewardLoding() {
        return instance.mRewardVideoAd.judgmentRewardLoding();
    }

    public static boolean getIsStartPlay() {
        return instance.mRewardVideoAd.getIsStartPlay();
    }

    //信息流
    public static void reLoadNative(String code, int luaFunc) {
        // The native load, show and close ids each have their own field, so each step answers its
        // own Lua function.
        preNativeFunc = luaFunc;
        onUiThread(() -> instance.mNativeAd.reLoadNative(code));
    }

    public static void showNative(String code, float height, int luaFunc) {
        _NativeADluaFunc = luaFunc;
        onUiThread(() -> instance.mNativeAd.showNative(code, height));
    }

    public static void closeNative(int click, int luaFunc) {
        _CloseNative = luaFunc;
        onUiThread(() -> instance.mNativeAd.closeNative(click));
    }

    public static int checkNativeStatus() {
        return instance.mNativeAd.checkNativeStatus();
    }

    //微信
    public static void startWXPay(int luaFunc) {
        _luaFunctionId = luaFunc;
        // The id is set before the pay activity starts, so the WeChat pay answer goes to this
        // caller's function.
        instance.startActivity(new Intent(instance, WXPayActivity.class));
    }

    public static void setWXLuaFunc(int luaFunc) {
        // Only replaces the id, for WeChat answers that start no activity here.
        _luaFunctionId = luaFunc;
    }
}
