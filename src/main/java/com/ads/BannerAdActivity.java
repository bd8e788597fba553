/*
 * Loads a single banner ad, places it over the Cocos2d-x game activity, and tells Lua when it
 * closes. preLoadBanner builds a full-width container, creates the listener and then an
 * AdBannerManager, and requests a load. The load callback then moves the banner view into the
 * container. showBanner attaches that container to the activity at a vertical offset, first
 * creating and loading if no manager exists. closeBanner destroys the manager, detaches the
 * container and calls the Lua function in AppActivity._BannerADluaFunc on the GL thread.
 */
package com.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ads.manager.AdBannerManager;
import com.ads.util.TToast;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class BannerAdActivity {
    private static final String TAG = "BannerAdActivity";

    //banner 广告管理类
    public AdBannerManager mAdBannerManager;
    //存储广告布局，用来展示广告
    private FrameLayout mBannerContainer;
    //广告位ID
    private String mAdUnitId;
    //广告是否已加载
    private boolean mIsLoaded;
    //是否要在加载完成后立刻展示广告
    private boolean mIsLoadedAndShow;

    private int bclick;
    /**
     * exist is true from showBanner until closeBanner or the next preLoadBanner, and it is public
     * so other code can read whether a banner is placed.
     */
    public boolean exist;
    public int reward;

    private boolean bLoad;


    public void preLoadBanner(String adUnitId) {


        mAdUnitId = adUnitId;
        // The container is created lazily and then reused, so later calls detach and re-add the
        // same FrameLayout instead of creating a new one.
        if (mBannerContainer == null) {
            mBannerContainer = new FrameLayout(AppActivity.instance);
        }


        reward = 2;
        bclick = 0;
        exist = false;
        bLoad = false;


        int width = AppActivity.instance.getResources().getDisplayMetrics().widthPixels;

        // Height is width / 6.4, truncated by the cast. For example, 1080 px wide gives 168.75,
        // which becomes 168 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) (width / 6.4));


        mBannerContainer.setLayoutParams(params);

        // initListener runs before initAdLoader, so the new manager gets the listener. The load
        // is requested once the manager exists, and onAdLoaded shows the banner.
        initListener();
        initAdLoader();
        //加载广告
        mIsLoadedAndShow = true;
        // clearStatus dereferences mBannerContainer, which the lazy creation above guarantees is
        // non-null.
        clearStatus();
        mAdBannerManager.loadAdWithCallback(mAdUnitId);
    }

    public void showBanner(String code, int pos) {

        bclick = 0;
        bLoad = false;


        if (mBannerContainer == null) {
            mBannerContainer = new FrameLayout(AppActivity.instance);
        }

        // With no manager, preLoadBanner only starts an asynchronous load. The container is
        // attached below while still empty, and onAdLoaded fills it later.
        if (mAdBannerManager == null) {
            preLoadBanner(code);
        }

        bLoad = true;
        exist = true;
        try {
            // A View can have only one parent, and adding an attached view throws
            // IllegalStateException. Detaching first lets showBanner be called repeatedly.
            ViewGroup parent = (ViewGroup) mBannerContainer.getParent();
            if (parent != null) {
                parent.removeView(mBannerContainer);
        }
            // pos is used directly as the container's Y position in pixels.
            mBannerContainer.setY(pos);
            // The container's own layout params are reused, so it keeps the width x width/6.4 size
            // set in preLoadBanner.
            AppActivity.instance.addContentView(mBannerContainer, mBannerContainer.getLayoutParams());


        } catch (Exception e) {
            e.printStackTrace();



        }
    }

    //===================================
    //                                 初始化广告相关
    public void initAdLoader() {


        //banner广告相关的初始化
        mAdBannerManager = new AdBannerManager(AppActivity.instance, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                TToast.show(AppActivity.instance, "广告加载失败");
                mIsLoaded = false;
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                // The container is emptied on failure so no earlier banner view stays on screen.
                mBannerContainer.removeAllViews();
                mAdBannerManager.printLoadFailAdnInfo();
            }

            @Override
            public void onAdLoaded() {
                TToast.show(AppActivity.instance, "广告加载成功");
                Log.i(TAG, "banner load success ");
                mIsLoaded = true;
                //判断是否立刻展示
                if (mIsLoadedAndShow) {
                    showBannerAd();
                }

                mAdBannerManager.printLoadAdInfo();
            }
        }, mAdBannerListener);


    }


    private void clearStatus() {
        mIsLoaded = false;
        mBannerContainer.removeAllViews();//清空广告
    }


    public void initListener() {
        mAdBannerListener = new GMBannerAdListener() {




            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");

                // A close from the ad goes through the same teardown as a close from the game, and
                // Lua receives an empty string.
                closeBanner("");

            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                // Once shown or failed, mIsLoaded is false, so showBannerAd only toasts until
                // another load succeeds.
                mIsLoaded = false;
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                mIsLoaded = false;
            }
        };
    }



    private GMBannerAdListener mAdBannerListener;
    /**
     * 展示广告
     */


    private void showBannerAd() {
        // The container is filled only after a successful load and while a manager exists.
        // Otherwise the user gets a toast prompt and the container is left unchanged.
        if (mIsLoaded && mAdBannerManager != null) {
            mBannerContainer.removeAllViews();//清空广告，重新添加

            if (mAdBannerManager.getBannerAd() != null) {
                View bannerView = mAdBannerManager.getBannerAd().getBannerView();
                if (bannerView != null) {
                    mAdBannerManager.printShowAdInfo();
                    mBannerContainer.addView(bannerView);
                } else {
                    TToast.show(AppActivity.instance, "请重新加载广告");
                }
            }
        } else {
            TToast.show(AppActivity.instance, "请先加载广告");
        }
    }

    //关闭 banner 广告相关接口
    public void closeBanner(final String info) {
        // The manager is set to null so the next showBanner goes through preLoadBanner again and
        // builds a fresh manager and listener.
        exist = false;
        if (mAdBannerManager != null) {
            mAdBannerManager.destroy();
            mAdBannerManager = null;
        }
        if (mBannerContainer != null) {
            mBannerContainer.removeAllViews();

            ViewGroup parent = (ViewGroup) mBannerContainer.getParent();
            if (parent != null) {
                parent.removeView(mBannerContainer);
            }
        }

        try {
            // queueEvent runs the Lua call on the GL thread. The Lua function reference is
            // released right after it is called.
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {

                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._BannerADluaFunc, info);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._BannerADluaFunc);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }


}
