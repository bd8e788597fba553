/*
 * Preloads and shows a full-screen video ad for the Cocos2d-x activity through AdFullVideoManager.
 * preLoadFull builds the show listener and a new manager, then loads with orientation argument 1.
 * The load callbacks set mLoadSuccess, and onFullVideoCached calls show when a show was requested.
 * showFull sets that request flag and tries to show at once, so a request made before caching
 * finishes is served from the cache callback. A show or a failed show clears mLoadSuccess, so show
 * does nothing until a later load or cache callback sets it again.
 */
package com.ads;

import com.ads.manager.AdFullVideoManager;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

import java.util.Map;

import org.cocos2dx.lua.AppActivity;

/**
 * 全屏广告交互示例
 */
public class FullVideoAdActivity {
    private static final String TAG = AppConst.TAG + " FullVideoAdActivity ";


    //全屏广告代码位ID
    private String mAdUnitVerticalId;

    //全屏广告加载、展示管理类
    private AdFullVideoManager mAdFullVideoManager;
    //是否要在加载完成后直接展示全屏广告
    private boolean mIsLoadedAndShow;
    //广告是否已加载成功
    private boolean mLoadSuccess;

    private int click;
    private boolean bLoad;


    public void preLoadFull(String adUnitVerticalId) {
        //竖屏代码位ID

        if (!adUnitVerticalId.equals(""))
            mAdUnitVerticalId = adUnitVerticalId;


        click = 0;
        bLoad = false;

        initListener();
        initAdLoader();

        //加载全屏广告，1 为竖屏
        mLoadSuccess = false;
        // Clearing the request flag on preload means the cache callback only stores the ad and
        // does not show it.
        mIsLoadedAndShow = false;
        if (mAdFullVideoManager != null) {
            mAdFullVideoManager.loadAdWithCallback(mAdUnitVerticalId, 1);
        }
    }

    /**
     * Reuses an existing manager and only starts a new load; otherwise it takes the full
     * preLoadFull path. Unlike preLoadFull, it stores the id even when it is empty.
     */
    public void loadFull(final String adUnitVerticalId) {
        mAdUnitVerticalId = adUnitVerticalId;

        if (mAdFullVideoManager != null) {
            bLoad = false;
            mAdFullVideoManager.loadAdWithCallback(mAdUnitVerticalId, 1);
        } else {
            preLoadFull(adUnitVerticalId);
        }
    }


    public void showFull(final String adUnitVerticalId) {

        click = 0;
        bLoad = false;
        if (!adUnitVerticalId.equals(""))
            mAdUnitVerticalId = adUnitVerticalId;
        // The flag is set before show() so that, if the ad is not yet cached, onFullVideoCached
        // shows it later.
        mIsLoadedAndShow = true;
        show();
    }

    public int judgeFullLoading() {

        // Returns 0 when the ad is ready and 2 otherwise. For example, no manager yet gives 2, and
        // a loaded, ready ad gives 0.
        return ((mAdFullVideoManager == null) || !mAdFullVideoManager.getFullVideoAd().isReady()) ? 2 : 0;
    }

    //===================================
    //                                 全屏相关
    public void initListener() {

        mTTFullVideoAdListener = new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                mLoadSuccess = false;
                System.out.println(TAG + "onFullVideoAdShow");
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                mLoadSuccess = false;
                System.out.println(TAG + "onFullVideoAdShowFail");

            }

            @Override
            public void onFullVideoAdClick() {
                System.out.println(TAG + "onFullVideoAdClick");
            }

            @Override
            public void onFullVideoAdClosed() {
                System.out.println(TAG + "onFullVideoAdClosed");

            }

            @Override
            public void onVideoComplete() {
                System.out.println(TAG + "onVideoComplete");

            }

            @Override
            public void onVideoError() {
                System.out.println(TAG + "onVideoError");

            }

            @Override
            public void onSkippedVideo() {
                System.out.println(TAG + "onSkippedVideo");
            }


            @Override
            public void onRewardVerify(RewardItem rewardItem) {

                // Custom data may be null. Only an ad network name of "gdt" logs the transaction
                // id; any other name matches no case and does nothing.
                Map<String, Object> customData = rewardItem.getCustomData();

                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    switch (adnName) {
                        case "gdt":
                            Logger.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                            break;
                    }
                }


                System.out.println(TAG + "onRewardVerify");

            }
        };
    }

    private GMFullVideoAdListener mTTFullVideoAdListener;

    private void show() {

        // All three conditions must hold. The listener is attached just before showFullAd so the
        // show, close and reward callbacks reach this class.
        if (mLoadSuccess) {

            if (mAdFullVideoManager != null && mAdFullVideoManager.getFullVideoAd() != null && mAdFullVideoManager.getFullVideoAd().isReady()) {
                mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                mAdFullVideoManager.getFullVideoAd().showFullAd(AppActivity.instance);
                mAdFullVideoManager.printShowAdInfo();
            }
        }
    }

    String interalInfo;

    public void initAdLoader() {
        //初始化广告加载、展示的管理类
        mAdFullVideoManager = new AdFullVideoManager(AppActivity.instance, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                mLoadSuccess = false;
                System.out.println(TAG + "onFullVideoLoadFail....全屏加载失败！");
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoAdLoad() {
                System.out.println(TAG + "onFullVideoAdLoad....加载成功！");
                mLoadSuccess = true;
                mAdFullVideoManager.printLoadAdInfo();
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoCached() {
                //video cache结束后，展示广告
                mLoadSuccess = true;
                System.out.println(TAG + "onFullVideoCached....缓存成功！");

                //调用展示函数
                if (mIsLoadedAndShow) {
                    show();
                }
            }
        });

    }

    /**
     * Releases the manager's ad resources; the field still refers to the destroyed manager
     * afterwards.
     */
    protected void onDestroy() {
        if (mAdFullVideoManager != null) {
            mAdFullVideoManager.destroy();
        }
    }

}
