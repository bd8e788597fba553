/*
 * Loads and shows an interstitial ad through AdInterstitialManager and reports outcomes to Lua as
 * strings. preLoadInteral builds the listener and a fresh manager, then starts a load. showInteral
 * shows only when the ad is ready and otherwise reports code 2 through the close callback. show()
 * sets bLoad, so a close or failure during a show goes to closeInterAds, which sends a
 * colon-separated status to AppActivity._InterstitialADluaFunc and destroys the manager. Failures
 * outside a show go to callPreInterAds, which sends the code to AppActivity.reLoadInterCall. Both
 * queue the Lua call on the GL thread and reset click and bLoad.
 */
package com.ads;

import com.ads.manager.AdInterstitialManager;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

/**
 * 全屏插屏交互示例
 */
public class InterstitialAdActivity {
    private static final String TAG = AppConst.TAG + " InterstitialAdActivity ";

    //插屏关闭时记录的广告对象
    private GMInterstitialAd interalInfo;
    //插屏广告加载、展示管理类
    private AdInterstitialManager mAdInterstitialManager;
    //是否要在加载完成后直接展示插屏广告
    private boolean mIsLoadedAndShow;
    //广告是否已加载成功
    private boolean mLoadSuccess;
    //插屏广告代码位ID
    private String mAdUnitId;
    /**
     * Becomes 1 when the ad is clicked, is reported as the second status field, and is reset to 0
     * after each report.
     */
    private int click;
    /**
     * True only from show() dispatching the ad until the next report to Lua, and it decides which
     * Lua callback a failure reaches.
     */
    private boolean bLoad;


    public void preLoadInteral(final String adUnitId) {

        System.out.println(TAG + " preLoadInteral code : " + adUnitId);


        mAdUnitId = adUnitId;
        initListener();
        initAdLoader();

        //加载插屏广告
        bLoad = false;
        mLoadSuccess = false;
        // No method here sets this flag to true, so onInterstitialLoad never shows the ad by
        // itself; showing always goes through showInteral.
        mIsLoadedAndShow = false;
        if (mAdInterstitialManager != null) {
            mAdInterstitialManager.loadAdWithCallback(mAdUnitId);
        }
    }

    /**
     * Unlike preLoadInteral, this does not store the id in mAdUnitId or reset the success flags
     * before loading.
     */
    public void loadInteral(final String adUnitId) {

        if (mAdInterstitialManager != null) {
            mAdInterstitialManager.loadAdWithCallback(adUnitId);
        } else {
            preLoadInteral(adUnitId);
        }
    }

    public void showInteral(final String adUnitId) {

        click = 0;
        bLoad = false;
        if (mAdInterstitialManager != null && mAdInterstitialManager.getInterstitialAd().isReady()) {
            show();
        } else {
            // With no manager or no ready ad, the close callback receives code 2 while bLoad is
            // false.
            closeInterAds(2);
        }
    }

    public int judgeInteralLoading() {

        // Returns 0 when the ad is ready and 2 when there is no manager or the ad is not ready.
        return ((mAdInterstitialManager == null) || !mAdInterstitialManager.getInterstitialAd().isReady()) ? 2 : 0;
    }


    //===================================
    //                                 插屏相关
    public void initListener() {

        //插屏广告监听
        interstitialListener = new GMInterstitialAdListener() {


            @Override
            public void onInterstitialShow() {

                mLoadSuccess = false;
                System.out.println(TAG + "onInterstitialShow");
            }

            @Override
            public void onInterstitialShowFail(AdError adError) {
                mLoadSuccess = false;
                System.out.println(TAG + "onInterstitialShowFail");
                // bLoad picks the Lua callback. When true (a show is under way), the close callback
                // gets 0. When false, the reload callback gets 2.
                if (bLoad) {
                    closeInterAds(0);
                } else {
                    callPreInterAds(2);
                }

            }

            @Override
            public void onInterstitialAdClick() {
                click = 1;
                System.out.println(TAG + "onInterstitialAdClick");

            }

            @Override
            public void onInterstitialClosed() {
                System.out.println(TAG + "onInterstitialClosed");
                // Storing the ad here switches AdsInteralInfo from the zero-filled form to the
                // form with empty fields.
                interalInfo = mAdInterstitialManager.getInterstitialAd();
                System.out.println(TAG + "onInterstitialClosed : " + interalInfo);
                closeInterAds(0);
            }

            @Override
            public void onAdOpened() {
                System.out.println(TAG + "onAdOpened");

            }

            @Override
            public void onAdLeftApplication() {
                System.out.println(TAG + "onAdLeftApplication");

            }


        };
    }

    private GMInterstitialAdListener interstitialListener;

    private void show() {

        // bLoad is set before showAd so that a show failure or close reported during the show
        // routes to closeInterAds rather than the reload callback.
        if (mLoadSuccess) {

            if (mAdInterstitialManager != null && mAdInterstitialManager.getInterstitialAd() != null && mAdInterstitialManager.getInterstitialAd().isReady()) {
                bLoad = true;
                mAdInterstitialManager.getInterstitialAd().setAdInterstitialListener(interstitialListener);
                mAdInterstitialManager.getInterstitialAd().showAd(AppActivity.instance);
                mAdInterstitialManager.printShowAdInfo();
            }
        }
    }

    public void initAdLoader() {
        //初始化插屏广告管理类
        mAdInterstitialManager = new AdInterstitialManager(AppActivity.instance, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                mLoadSuccess = false;
                System.out.println(TAG + "load interaction ad error : " + adError.code + ", " + adError.message);
                mAdInterstitialManager.printLoadFailAdnInfo();
                // A load that fails while a show is in progress closes with 0. Otherwise Lua's
                // reload callback gets 2.
                if (bLoad) {
                    closeInterAds(0);
                } else {
                    callPreInterAds(2);
                }
            }

            @Override
            public void onInterstitialLoad() {
                System.out.println(TAG + "load interaction ad success ! ");
                //加载成功后，按需立即展示插屏广告
                mLoadSuccess = true;
                if (mIsLoadedAndShow) {
                    show();
                }
                if (mAdInterstitialManager != null) {
                    mAdInterstitialManager.printLoadAdInfo();
                }
            }
        });
    }


    public void closeInterAds(int num) {
        // The status is built before click is reset below, so a click during this show is included
        // in the string.
        final String info = AdsInteralInfo(num);
        try {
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

        click = 0;
        bLoad = false;
        if (mAdInterstitialManager != null) {
            // The reference is kept after destroy, so the next loadInteral reuses this manager
            // object instead of going through preLoadInteral.
            mAdInterstitialManager.destroy();
        }
    }


    public void callPreInterAds(int num) {
        try {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {

                    // The code is sent as its decimal text; for example, 2 becomes "2".
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.reLoadInterCall, ""+num);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.reLoadInterCall);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }

        click = 0;
        bLoad = false;

    }


    /**
     * The status is code, then click, then four fields. For example, code 0 with a click and no
     * stored ad gives "0:1:0:0:0:0"; once an ad was stored at close, it gives "0:1::::".
     */
    private String AdsInteralInfo(int num) {
        if (interalInfo == null) {


                return num + ":" + click + ":0:0:0:0";

        } else {

            return num + ":" + click + "::::";
        }
    }


}
