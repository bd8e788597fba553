/*
 * Shows a splash ad in a FrameLayout laid over the Cocos2d-x activity and reports its state to Lua
 * through AppActivity.callSplashAdsLuaFunc. initSplash creates the container, listener and
 * AdSplashManager and starts a load. showSplash shows a loaded ad at once or leaves bShow set so
 * onSplashAdLoadSuccess shows it later. Skip, dismiss, load failure and a show request with no ad
 * object end in goToMainActivity, which destroys the manager, detaches the container and asks
 * AppActivity to preload the next splash; reLoadSplash then rebuilds the manager.
 */
package com.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ads.manager.AdSplashManager;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lua.AppActivity;

/**
 * 开屏广告
 */
public class SplashAdActivity  {
    private static final String TAG = "TTMediationSDK SplashAdActivity ";
    public static final String EXTRA_FORCE_LOAD_BOTTOM = "extra_force_load_bottom";
    private FrameLayout mSplashContainer;
    private boolean bShow;
    int click;
    String SplashInfo;
    private AdSplashManager mAdSplashManager;
    private GMSplashAdListener mSplashAdListener;

    private String mAdUnitId = "887684251";

    public void initSplash(String adUnitId,boolean forceLoadBottom){
        bShow = false;
        // A null or empty id keeps the current one, so a later call without an id reuses the last
        // id set.
        if (adUnitId != null && !adUnitId.isEmpty()){
            mAdUnitId = adUnitId;
        }
        System.out.println(TAG+" initSplash mAdUnitId "+mAdUnitId);

        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
            mSplashContainer = new FrameLayout(AppActivity.instance);
            layoutParams.width = AppActivity.instance.getResources().getDisplayMetrics().widthPixels;
            // The size is set from the display width and the renderer's ScreenHeight, replacing
            // the MATCH_PARENT values above.
            layoutParams.height = Cocos2dxRenderer.ScreenHeight;
            mSplashContainer.setLayoutParams(layoutParams);

            AppActivity.instance.addContentView(mSplashContainer, layoutParams);

            // The listener must exist first because initAdLoader passes mSplashAdListener into the
            // new manager.
            initListener();
            initAdLoader();
            mAdSplashManager.loadSplashAd(mAdUnitId);
    }

    public void reLoadSplash(){
        System.out.println(TAG+" reLoadSplash ");
        bShow = false;
        if(mAdSplashManager == null) {
            initListener();
            initAdLoader();
        }
        // goToMainActivity sets the manager to null, so a reload after a finished splash always
        // builds a new loader and listener. It also detaches the container, which goes back on
        // screen here when no new one was attached since.
        if (mSplashContainer != null && mSplashContainer.getParent() == null) {
            AppActivity.instance.addContentView(mSplashContainer, mSplashContainer.getLayoutParams());
        }
        mAdSplashManager.loadSplashAd(mAdUnitId);
    }



    public void showSplash(){
        // Set before the check so that, if the ad object exists but is still loading,
        // onSplashAdLoadSuccess shows it. With no manager or no ad object, state 2 goes to Lua and
        // the splash is closed.
        bShow = true;
        if (mAdSplashManager != null && mAdSplashManager.getSplashAd() != null) {
            System.out.println(TAG + "showSplash mSplashContainer : " + mSplashContainer);
            mAdSplashManager.getSplashAd().showAd(mSplashContainer);
        }else{
            String info = AdsSplashInfo(2);
            AppActivity.callSplashAdsLuaFunc(info);
            goToMainActivity(true);
        }
    }


    //初始化监听
    public void initListener(){
        mSplashAdListener =new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                System.out.println(TAG + " onAdClicked");
            }

            @Override
            public void onAdShow() {
                // Cleared on show so a later load success does not show the ad again.
                bShow = false;
                System.out.println(TAG + "onAdShow");

                String info = AdsSplashInfo(0);
                AppActivity.callSplashAdsLuaFunc(info);
            }

            @Override
            public void onAdShowFail(AdError adError) {
                System.out.println(TAG + " onAdShowFail " +adError);
                // A show failure reports state 2 but leaves the container and manager in place.
                String info = AdsSplashInfo(2);
                AppActivity.callSplashAdsLuaFunc(info);
            }

            @Override
            public void onAdSkip() {
                System.out.println(TAG + " onAdSkip");
                goToMainActivity(true);
            }

            @Override
            public void onAdDismiss() {
                System.out.println(TAG + " onAdDismiss");
                goToMainActivity(true);
            }
        };
    }

    //初始化GroMore广告Loader
    public void initAdLoader() {
        mAdSplashManager = new AdSplashManager(AppActivity.instance,false, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                //开屏广告加载失败
                System.out.println(TAG + " load splash ad error : " + adError.code + ", " + adError.message);
                if (mAdSplashManager.getSplashAd() != null) {
                    System.out.println(TAG + " ad load infos: " + mAdSplashManager.getSplashAd().getAdLoadInfoList());
                }
                // Load failure passes false to preLoadSplash, while skip, dismiss and the no-ad
                // show path pass true.
                goToMainActivity(false);
            }

            @Override
            public void onSplashAdLoadSuccess() {
                //开屏广告加载成功
                System.out.println(TAG + "load splash ad success  bShow : "+bShow);

                mAdSplashManager.printInfo();

                if (bShow){
                    mAdSplashManager.getSplashAd().showAd(mSplashContainer);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                //开屏广告加载超时
            }
        }, mSplashAdListener);
    }


    /**
     * Destroys the manager without nulling it or detaching the container.
     */
    protected void onDestroy() {
        if (mAdSplashManager != null) {
            mAdSplashManager.destroy();
        }
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity(boolean loadNext) {
        if (mAdSplashManager != null) {
            mAdSplashManager.destroy();
        }
        // mSplashContainer is used without a null check, so this can only run after initSplash has
        // built it.
        mSplashContainer.removeAllViews();
        if (mSplashContainer.getParent() != null) {
            ((ViewGroup)(mSplashContainer.getParent())).removeView(mSplashContainer);
        }
        // With the manager null, reLoadSplash rebuilds it and showSplash takes its no-ad branch.
        mAdSplashManager = null;

        AppActivity.instance.preLoadSplash(loadNext);
    }

    /**
     * Example: AdsSplashInfo(2) with click 0 and no SplashInfo gives "2:0:0:0:0:0"; once
     * SplashInfo is non-empty the last four fields are empty, as in "2:0::::".
     */
    private String AdsSplashInfo(int state)
    {
        if(SplashInfo == null || SplashInfo.isEmpty()) {
            return state + ":" + click + ":0:0:0:0";
        }else{
            return state + ":" + click + "::::";
        }
    }
}
