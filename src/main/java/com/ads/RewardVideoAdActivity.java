/*
 * Drives one rewarded video ad through the mediation SDK for the Cocos2d-x Lua game: loading, the
 * readiness query, showing, and reporting the outcome to a Lua callback. reLoadReward builds fresh
 * listeners and a new AdRewardManager and starts a load, while loadReward reuses an existing
 * manager. The load callback sets mLoadSuccess and bLoading, and judgmentRewardLoding and
 * showRewardAd read them. Play callbacks record click, reward and play flags. On close or failure
 * a string is queued to the GL thread for AppActivity._RewardVideoluaFunc, that function is
 * released, and the manager is destroyed.
 */
package com.ads;

import com.ads.manager.AdRewardManager;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class RewardVideoAdActivity {
	private static final String TAG = "TTMediationSDK RewardVideoAdActivity ";
	private AdRewardManager mAdRewardManager;
	/**
	 * Set only when the video file is cached. It is cleared when a show starts and when the ad
	 * closes, so one cached load allows one show.
	 */
	private boolean mLoadSuccess;
	/**
	 * Marks that a show was asked for; if it is still true when a video finishes caching,
	 * onRewardVideoCached calls showRewardAd itself.
	 */
	private boolean mIsLoadedAndShow;
	String RewardInfo;

	/**
	 * Set to 1 by either listener's onRewardClick and reset to 0 on reload and on close; it is
	 * passed with breward and isPlay to getRewardInfo when the ad closes.
	 */
	private int bclick = 0;
	//发放奖励，0：发放；1：没发放；2：广告无效
	private int breward = 2;
	/**
	 * Default unit id; reLoadReward replaces it with the caller's id, or with a second fixed id
	 * when the caller passes an empty string.
	 */
	private String mAdUnitVerticalId = "945493668";
	/**
	 * True from the start of a load until the load fails or the video is cached, so
	 * judgmentRewardLoding can tell "still loading" (1) from "no ad" (2).
	 */
	private boolean bLoading;
	/**
	 * Set when the main listener sees the ad shown and reset only by reLoadReward; handed to
	 * getRewardInfo on close.
	 */
	private  boolean isPlay;
	private String PlaceCode;
	/**
	 * Becomes true in onRewardedAdShow and is exposed through getIsStartPlay; both load methods
	 * reset it.
	 */
	private boolean isStartPlay = false;
	/**
	 * 奖励广告回调监听
	 */
	private GMRewardedAdListener mGMRewardedAdListener;
	private GMRewardedAdListener mGMRewardedPlayAgainListener;

	//重新加载不展示
	public void reLoadReward(String adUnitId, String userInfo, String imei){
		System.out.println(TAG+" reLoadReward : "+adUnitId);
		// A null adUnitId throws here, because equals is called on it.
		if (!adUnitId.equals(""))
			this.mAdUnitVerticalId = adUnitId;
		else
			this.mAdUnitVerticalId = "947779554";
		bLoading = true;
		bclick = 0;
		breward = 2;
		isPlay = false;
		isStartPlay = false;
		RewardInfo = "";
		// Listeners are built before the manager so showRewardAd has them to attach; initAdLoader
		// also destroys any previous manager.
		initListener();
		initAdLoader();
		// Cleared after the new manager exists and before the load starts, so only the cache
		// callback of this load can set mLoadSuccess.
		mLoadSuccess = false;
		mIsLoadedAndShow = false;

		AppConst.setImei(imei);
		AppConst.setUserInfo(userInfo);
		mAdRewardManager.loadAdWithCallback(mAdUnitVerticalId,1,userInfo,imei);
	}

	public void showReward (String adUnitId, String userInfo, String imei){
		// If the ad is not cached and ready at this moment, showRewardAd clears this flag again
		// and reports failure to Lua at once.
		mIsLoadedAndShow = true;
		showRewardAd();
	}

	//加载广告，已有Loader时直接复用
	public void loadReward(String adUnitId, String userInfo, String imei) {
		isStartPlay = false;
		bLoading = true;
		// With a manager present, the stored mAdUnitVerticalId is loaded again and the listeners
		// are kept; only without one does the call go through reLoadReward, which uses adUnitId.
		if (mAdRewardManager!=null){
			mLoadSuccess = false;
			mIsLoadedAndShow = false;
			AppConst.setImei(imei);
			AppConst.setUserInfo(userInfo);
			mAdRewardManager.loadAdWithCallback(mAdUnitVerticalId,1,userInfo,imei);
		}else{
			reLoadReward(adUnitId, userInfo, imei);
		}
	}

	/**
	 * Returns 0 when the ad is ready and its video cached, 1 while a load is running, 2 otherwise.
	 * Example: after onRewardVideoLoadFail both bLoading and mLoadSuccess are false, so the result
	 * is 2.
	 */
	public int judgmentRewardLoding(){
		if (mAdRewardManager != null){
			System.out.println(TAG+" RewardVideoAdActivity mRewardVideoAd != null "+bLoading);
			if (mAdRewardManager.getGMRewardAd().isReady()&&mLoadSuccess) {
				//广告可见才去播放
				System.out.println(TAG+" 加载成功 ");
				return 0;
			}else if(bLoading){
				System.out.println(TAG+" 加载中... ");
				return 1;
			}
		}
		System.out.println(TAG+" 无广告... ");

		return 2;
	}

	public boolean getIsStartPlay(){
		return isStartPlay;
	}

	//监听回调
	public void initListener(){

		mGMRewardedAdListener = new GMRewardedAdListener() {
			// 视频广告展示
			@Override
			public void onRewardedAdShow() {
				System.out.println(TAG+"onRewardedAdShow : ");
				mAdRewardManager.printShowAdInfo();

				mAdRewardManager.printLoadAdInfo();
				// Both play flags are set as soon as display starts, long before the close
				// callback reads isPlay.
				isStartPlay = true;
				System.out.println(TAG+"onRewardedAdShow end: ");
				isPlay = true;
				//预加载广告
				AppActivity.instance.reLoadAds();
				AppActivity.instance.showTestImage();

			}
			//视频广告展示失败！
			@Override
			public void onRewardedAdShowFail(AdError adError) {
				// A null error returns before anything else, so Lua is not called and the manager
				// is kept.
				if (adError == null) return;
				System.out.println(TAG+"onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);
				try {
					// The Lua call is queued onto the Cocos2d-x GL thread, and the function handle
					// is released after this single call.
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._RewardVideoluaFunc, "2:0:0:0:0:0");
							Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._RewardVideoluaFunc);
						}
					});
				} catch (Throwable e) {
					e.printStackTrace();
				}
				//广告展示失败，释放资源
				mIsLoadedAndShow = false;

				if (mAdRewardManager != null) {
					// After destroy, judgmentRewardLoding still sees a non-null manager. It
					// reports "no ad" only because mLoadSuccess and bLoading are false.
					mAdRewardManager.destroy();
				}
			}
			//触发奖励验证
			@Override
			public void onRewardVerify(RewardItem rewardItem) {
				Map<String,Object> map = rewardItem.getCustomData();
				if (map != null){
					String adnName = (String) map.get("adnName");
					String transid = (String) map.get("transId");
					System.out.println (TAG+"rewardItem tranceid : " + transid + "  adnName : " + adnName);
				}
				System.out.println(TAG+"onRewardVerify  "+rewardItem.rewardVerify() );

				// A failed verification maps back to 2, so after a reset breward only ever holds 0
				// or 2.
				breward = rewardItem.rewardVerify()?0:2;
			}
			

			//视频广告关闭
			@Override
			public void onRewardedAdClosed() {
				System.out.println(TAG+"onRewardedAdClosed");
				// The info string is built before the flags below are reset, so it carries this
				// show's click, reward and play state.
				String info = AdsInfo();
				try {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._RewardVideoluaFunc, info);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._RewardVideoluaFunc);
						}
					});
				} catch (Throwable e) {
					e.printStackTrace();
				}

				mLoadSuccess = false;
				bclick = 0;
				breward = 2;
				//广告关闭后，释放资源
				mIsLoadedAndShow = false;

				if (mAdRewardManager != null) {
					mAdRewardManager.destroy();
				}
			}
			//视频广告播放完成
			@Override
			public void onVideoComplete() {
				System.out.println(TAG+"onVideoComplete");
			}

			@Override
			public void onVideoError() {
				System.out.println(TAG+"onVideoError");
				// Reports the fixed failure string to Lua but neither resets the flags nor
				// destroys the manager.
				try {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._RewardVideoluaFunc, "2:0:0:0:0:0");
							Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._RewardVideoluaFunc);
						}
					});
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

			//用户点击
			@Override
			public void onRewardClick() {
				System.out.println(TAG+"onRewardClick");
				bclick = 1;
			}

			//视频广告跳过
			@Override
			public void onSkippedVideo() {
			}
		};

		// Attached for the SDK's play-again showing of the same ad. Its show callback sets neither
		// isStartPlay nor isPlay, and its reward verification only logs, so breward keeps the
		// first play's value.
		mGMRewardedPlayAgainListener = new GMRewardedAdListener() {
			@Override
			public void onRewardedAdShow() {
				System.out.println(TAG+"onRewardedAdShow---play again");
			}

			@Override
			public void onRewardedAdShowFail(AdError adError) {
				if (adError == null) return;
				System.out.println(TAG+"onRewardedAdShowFail---play again, errCode: " + adError.code + ", errMsg: " + adError.message);

				mIsLoadedAndShow = false;
				try {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._RewardVideoluaFunc, "2:0:0:0:0:0");
							Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._RewardVideoluaFunc);
						}
					});
				} catch (Throwable e) {
					e.printStackTrace();
				}
				//广告展示失败，释放资源
				if (mAdRewardManager != null) {
					mAdRewardManager.destroy();
				}
			}

			@Override
			public void onRewardClick() {
				System.out.println(TAG+"onRewardClick---play again");
				bclick = 1;
			}

			@Override
			public void onRewardedAdClosed() {
				System.out.println(TAG+"onRewardedAdClosed---play again");
				String info = AdsInfo();
				try {
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._RewardVideoluaFunc, info);
							Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._RewardVideoluaFunc);
						}
					});
				} catch (Throwable e) {
					e.printStackTrace();
				}
				mLoadSuccess = false;
				bclick = 0;
				breward = 2;
				//广告关闭后，释放资源
				mIsLoadedAndShow = false;

				if (mAdRewardManager != null) {
					mAdRewardManager.destroy();
				}
			}

			@Override
			public void onVideoComplete() {
				System.out.println(TAG+"onVideoComplete---play again");
			}

			@Override
			public void onVideoError() {
				System.out.println(TAG+"onVideoError---play again");

			}


			@Override
			public void onRewardVerify(RewardItem rewardItem) {
				Map<String, Object> map = rewardItem.getCustomData();
				if (map != null) {
					String adnName = (String) map.get("adnName");
					switch (adnName){
						case "gdt":
							Logger.d(TAG, "rewardItem gdt: " + map.get("transId"));
							break;
						default:
							break;
					}
				}
				System.out.println(TAG+"onRewardVerify---play again "+ rewardItem.rewardVerify()+" getRewardName "+rewardItem.getRewardName());

			}

			@Override
			public void onSkippedVideo() {

			}
		};
	}

	//初始化GroMore广告Loader
	public void initAdLoader() {
		// Each call destroys the old manager before replacing it, so callbacks from an earlier
		// manager no longer write the same flags.
		if (mAdRewardManager != null) {
			mAdRewardManager.destroy();
		}
		// These callbacks write the flags that judgmentRewardLoding and showRewardAd read.
		mAdRewardManager = new AdRewardManager(AppActivity.instance, new GMRewardedAdLoadCallback() {
			//广告加载失败
			@Override
			public void onRewardVideoLoadFail(AdError adError) {
				mLoadSuccess = false;
				bLoading = false;

				System.out.println(TAG+"load RewardVideo ad error : " + adError.code + ", " + adError.message);

				mAdRewardManager.printLoadFailAdnInfo();
			}

			//广告加载成功。视频文件可能未下载完成
			@Override
			public void onRewardVideoAdLoad() {
				System.out.println(TAG+"load RewardVideo ad success !");
			}

			//当广告的视频文件加载完成后，会触发该方法
			@Override
			public void onRewardVideoCached() {

				// A load counts as successful only here; onRewardVideoAdLoad alone leaves
				// mLoadSuccess false and bLoading true.
				mLoadSuccess = true;
				bLoading = false;
				System.out.println(TAG+"onRewardVideoCached....缓存成功");

				if (mIsLoadedAndShow) {
					showRewardAd();
				}
			}

		});
	}


	//展示广告
	private void showRewardAd() {
		// Every check must pass; the listeners are attached right before each show, on the ad
		// object of the current manager.
		if (mLoadSuccess && mAdRewardManager != null && mAdRewardManager.getGMRewardAd() != null && mAdRewardManager.getGMRewardAd().isReady()) {

			// 建议在展示激励广告前调用该接口，判断是否有广告展示的条件，如果满足，进行广告展示；如果不满足，建议重新拉取广告。
			mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
			mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
			mAdRewardManager.getGMRewardAd().showRewardAd(AppActivity.instance);

			// Cleared so the same cached load cannot be shown twice, and judgmentRewardLoding
			// stops returning 0 until the next cache.
			mLoadSuccess = false;
		} else {
			System.out.println(TAG+"  showRewardAd  ");
			mIsLoadedAndShow = false;
			try {
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._RewardVideoluaFunc, "2:0:0:0:0:0");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._RewardVideoluaFunc);
					}
				});
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

	}

	private String AdsInfo(){
		System.out.println(TAG+"  breward : "+breward+"  bclick : "+bclick+"  isPlay : "+isPlay);
		// The string's format comes from getRewardInfo; the close callbacks pass it to Lua
		// unchanged.
		return mAdRewardManager.getRewardInfo(breward,bclick, isPlay);
	}
}
