/*
 * Drives a single full-screen interstitial ad for the Lua game layer, which can ask it to preload,
 * load, show or poll an ad unit. preLoadInteral builds the show listener and a fresh manager. The
 * manager's load callbacks set mLoadSuccess and bLoading, which judgeInteralLoading reads and
 * showInterFullAd checks. showInteral sets mIsLoadedAndShow, so a show happens at once if an ad is
 * cached, or later from onInterstitialFullCached. A closed ad, a rejected show request, or a
 * failure after showAd was called goes through closeInterAds, which posts a "status:click::::"
 * string to Lua and drops the manager. Other load and show failures go to callPreInterAds(2),
 * which keeps the manager.
 */
package com.ads;

import android.content.Context;

import com.ads.manager.AdInterstitialFullManager;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class InterstitialFullActivity {
    private static final String TAG = "TMediationSDK_DEMO_ InterstitialFullActivity ";

    // 默认的广告位ID，调用时会被传入的ID替换
    private static String mAdUnitId = "947440736";
    /**
     * True from a load request until the cached or load-fail callback arrives; while it is set and
     * no ad is ready, judgeInteralLoading reports 1.
     */
    private boolean bLoading;
    /**
     * Set only once showAd has been called; failure callbacks use it to choose between ending the
     * show through closeInterAds and telling Lua through callPreInterAds.
     */
    private boolean bLoad;
    /**
     * Set when an ad is cached and cleared once it is shown, so one cached ad is shown at most
     * once.
     */
    private boolean mLoadSuccess;
    private boolean mIsLoadedAndShow;

    private Context mContext;
    private AdInterstitialFullManager mAdInterstitialFullManager;
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;
    /**
     * 1 after the ad was clicked, otherwise 0; it is sent to Lua as the second field of the result
     * string.
     */
    private int click;


    /**
     * The only place the listener and manager are created, so it must run before any show; it
     * resets all four flags and then starts a load.
     */
    public void preLoadInteral(String code) {
        System.out.println(TAG + " preLoadInteral code : " + code);
        mContext = AppActivity.instance.getApplicationContext();
        mAdUnitId = code;
        initListener();
        initAdLoader();
        bLoad =false;
        bLoading = true;
        mLoadSuccess = false;
        mIsLoadedAndShow = false;
        // 加载广告
        mAdInterstitialFullManager.loadAdWithCallback(mAdUnitId);
    }

    /**
     * After closeInterAds has nulled the manager, this falls back to the full setup, which also
     * clears mIsLoadedAndShow.
     */
    public void loadInteral(String code) {
        mAdUnitId = code;
        bLoading = true;
        if (mAdInterstitialFullManager != null)
            mAdInterstitialFullManager.loadAdWithCallback(mAdUnitId);
        else
            preLoadInteral(code);
    }

    /**
     * If nothing is cached yet (mLoadSuccess false), showInterFullAd reports status 2 through
     * closeInterAds and drops the manager.
     */
    public void showInteral(String code) {
        //加载和展示都用同一个
        mAdUnitId = code;
        click =0;
        bLoad= false;
        mIsLoadedAndShow = true;
        showInterFullAd();
    }

    /**
     * Returns 0 when the ad is ready, 1 while a load is in flight, and 2 when nothing is usable.
     * Example: after a load failure both flags are false, so the first test returns 2 without
     * touching the ad object.
     */
    public int judgeInteralLoading() {
        //是否有缓存
        if (mAdInterstitialFullManager == null || (!mLoadSuccess && !bLoading)) {
            return 2;
        } else if (!mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
            if (bLoading) {
                return 1;
            } else{
                return 2;
            }
        }else{
            return 0;
        }
    }


    public void initListener() {
        //初始化广告展示回调
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                //广告物料正式展示回调，开发者可在这里处理展示统计等需求。如不需要，则可以忽略
                System.out.println(TAG + " onInterstitialFullShow");
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                System.out.println(TAG + "onInterstitialFullShowFail");
                // Once showAd has run, a failure ends the show with status 0 and drops the
                // manager; before that, Lua only receives 2 through the reload callback.
                if (bLoad)
                    closeInterAds(0);
                else
                    callPreInterAds(2);
            }

            @Override
            public void onInterstitialFullClick() {
                //广告被点击
                click = 1;
                System.out.println(TAG + "onInterstitialFullClick");
            }

            @Override
            public void onInterstitialFullClosed() {
                //广告被关闭
                System.out.println(TAG + "onInterstitialFullClosed");
                // A normal close reports status 0.
                closeInterAds(0);
            }

            @Override
            public void onVideoComplete() {
                //播放完成
                System.out.println(TAG + "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                //播放错误
                System.out.println(TAG + "onVideoError");

            }

            @Override
            public void onSkippedVideo() {
                //跳过播放
                System.out.println(TAG + "onSkippedVideo");
            }

            @Override
            public void onAdOpened() {
                //广告打开浏览器
                System.out.println(TAG + "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                //广告跳出应用
                System.out.println(TAG + "onAdLeftApplication");

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                //此处只记录奖励信息，不做具体激励处理
                final Map customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adn_name = (String) customData.get("adnName");
                    switch (adn_name) {
                        case "gdt":
                            Logger.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                            break;
                    }
                }
                System.out.println(TAG + "onRewardVerify");
            }
        };
    }

    public void initAdLoader() {
        //初始化插屏广告加载器
        mAdInterstitialFullManager = new AdInterstitialFullManager(AppActivity.instance, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // Clearing both flags makes judgeInteralLoading return 2.
                mLoadSuccess = false;
                bLoading = false;
                //具体广告的错误信息
                System.out.println(TAG + "load interaction ad error : " + adError.code + ", " + adError.message);
                mAdInterstitialFullManager.printLoadFailAdnInfo();
                // Uses the same routing rule as a show failure.
                if (bLoad)
                    closeInterAds(0);
                else
                    callPreInterAds(2);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                //请在onInterstitialFullCached 回调后展示插屏广告
                System.out.println(TAG + "load interaction ad success ! ");
                // No flag changes here; the ad counts as usable only after
                // onInterstitialFullCached.
                mAdInterstitialFullManager.printLoadAdInfo();
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullCached() {
                //广告缓存成功，如果已请求展示则直接展示插屏
                mLoadSuccess = true;
                bLoading = false;
                System.out.println(TAG + "onFullVideoCached....缓存成功！");
                // Completes a show that was requested while the ad was still loading.
                if (mIsLoadedAndShow) {
                    showInterFullAd();
                }
            }
        });
    }

    /**
     * Reports the result to Lua, resets the state and destroys the ad manager.
     */
    public void closeInterAds(int status) {
        // Built before the state reset below, so it captures the current click value.
        final String info = AdsInteralInfo(status);
        try {
            // queueEvent runs the Runnable on the GL thread; the Lua handle is released after one
            // call, so each Lua registration receives a single result.
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._InterstitialADluaFunc, info);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._InterstitialADluaFunc);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // The manager is destroyed and nulled, so the next loadInteral goes through
        // preLoadInteral.
        click = 0;
        bLoad= false;
        bLoading = false;
        mLoadSuccess = false;
        if (mAdInterstitialFullManager != null) {
            mAdInterstitialFullManager.destroy();
            mAdInterstitialFullManager = null;
        }

    }

    /**
     * Unlike closeInterAds, this keeps the manager and the load flags; num is sent as a decimal
     * string, so 2 becomes "2".
     */
    public void callPreInterAds(int num) {
        try {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.reLoadInterCall, num + "");
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.reLoadInterCall);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
        click = 0;
        bLoad= false;
    }

    /**
     * For status 0 and click 1 this returns "0:1::::".
     */
    private String AdsInteralInfo(int status) {
        return status + ":" + click + "::::";
    }

    private void showInterFullAd() {
        System.out.println(TAG + " showInterFullAd ");
        if (mLoadSuccess && mAdInterstitialFullManager != null) {
            //调用方法前，如果isReady()返回true，可直接调用；建议每调用一次showAd返回前，调用一次loadAdWithCallback
            if (mAdInterstitialFullManager.getGMInterstitialFullAd() != null && mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
                // Set before showAd, so a show-fail callback routes to closeInterAds.
                bLoad = true;
                mAdInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(mGMInterstitialFullAdListener);
                mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(AppActivity.instance);
                mAdInterstitialFullManager.printShowAdInfo();
                // With this cleared, judgeInteralLoading returns 2 afterwards unless a new load is
                // running.
                mLoadSuccess = false;
            } else {
                System.out.println(TAG + "当前广告不满足show的条件");
                // Status 2 reports that the ad could not be shown.
                closeInterAds(2);
            }
        } else {
            System.out.println(TAG + "请先加载广告");
            closeInterAds(2);
        }
    }





}
