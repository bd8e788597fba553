/*
 * Shows one native feed ad in a Cocos2d-x Lua game: it loads an ad through AdFeedManager, reports
 * the load result to Lua, builds a view for the ad when asked and reports back to Lua when the ad
 * is closed. The usual order is reLoadNative, then the load callback reports "0" to
 * AppActivity.preNativeFunc, then showNative builds the view, then closeNative tears it down. The
 * methods share the cached ad, the manager and the mFeedContainer frame, and the flags
 * mLoadSuccess and mIsLoadedAndShow decide whether a finished load shows at once or waits. Express
 * ads attach their container to the activity only after rendering finishes; self-rendered ads get
 * simple image views.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.manager.AdFeedManager;
import com.ads.util.UIUtils;
import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.selnevik.wdzm.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lua.AppActivity;

public class NativeAdActivity {
   private static final String TAG = "TTMediationSDK NativeAdActivity ";
   String NativeInfo;
   /**
    * Null before the first reload and after each destoryNative; checkNativeStatus and showAd treat
    * null as "nothing loaded".
    */
   public AdFeedManager mAdFeedManager;
   /**
    * Application context taken in reLoadNative; Glide loads and the screen-width lookup use it, so
    * a reload must come before any show.
    */
   private Context mContext;
   /**
    * First ad of the latest successful load; cleared together with the manager in destoryNative.
    */
   private GMNativeAd mGMNativeAd;

   /**
    * Click flag passed back to Lua. The self-rendered listener's click callback sets it to 1, and
    * showNative and closeNative set it back to 0.
    */
   private int bClick;
   private boolean bShow;
   /**
    * When true, a finished load goes straight to showAd; reLoadNative sets it false, so a load
    * only notifies Lua and waits for showNative.
    */
   private boolean mIsLoadedAndShow;

   private float dHeight;
   /**
    * Public marker: showAd sets it true once a cached ad starts building a view, and reLoadNative
    * clears it.
    */
   public boolean exist;
   /**
    * Set by a successful load and consumed by showAd, so one load yields at most one view build.
    */
   private boolean mLoadSuccess;
   private String mAdUnitId = "YOUR_AD_UNIT_ID";
   private int mStyleType = 1;
   /**
    * Frame that holds the ad view; a fresh one is made on every reload and is added to the
    * activity only from the express render callback.
    */
   private FrameLayout mFeedContainer;

   /**
    * Starts a new load for adUnitId and throws away any earlier ad and manager. The result arrives
    * later through the callbacks set up in initAdLoader.
    */
   public void reLoadNative(String adUnitId) {
      bShow = false;
      exist = false;
      mContext = AppActivity.instance.getApplicationContext();

      mAdUnitId = adUnitId;
      // The ad shown in the old container is cleared before a new container is built on each
      // reload; the new one is not attached to the activity until an express ad finishes rendering.
      removeAdView();
      mFeedContainer = new FrameLayout(AppActivity.instance);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      mFeedContainer.setLayoutParams(params);

      // The old manager is destroyed before initAdLoader replaces it, so callbacks from the
      // previous load no longer reach a live manager.
      destoryNative();
      initAdLoader();
      mLoadSuccess = false;
      mIsLoadedAndShow = false;

      // Asks for a single ad in mStyleType style; the reply goes to the callback built in
      // initAdLoader.
      mAdFeedManager.loadAdWithCallback(mAdUnitId, 1, mStyleType);
   }

   /**
    * Shows the ad already cached by the last load; if no load has succeeded yet, showAd does
    * nothing.
    */
   public void showNative(String adUnitId, float height) {
      NativeInfo = "";
      bClick = 0;
      this.mAdUnitId = adUnitId;
      showAd();
   }

   /**
    * Status for the caller: 2 means there is no manager (never loaded, destroyed or failed), 1
    * means a manager exists but no ad has arrived yet, and 0 means an ad is cached. A shown ad
    * still reports 0 until it is closed.
    */
   public int checkNativeStatus() {
      if (mAdFeedManager != null) {
         if (mGMNativeAd == null) {
            return 1;
         } else {
            return 0;
         }
      } else {
         return 2;
      }
   }

   /**
    * Builds a new manager whose load callback either shows the ad or reports to Lua. On failure it
    * reports "3" and destroys the manager, which makes checkNativeStatus return 2.
    */
   public void initAdLoader() {
      mAdFeedManager = new AdFeedManager(AppActivity.instance, new GMNativeAdLoadCallback() {
         @Override
         public void onAdLoaded(List<GMNativeAd> ads) {
            System.out.println(TAG + " onAdLoaded ");

            if (ads != null && (!ads.isEmpty())) {
               // 加载广告成功
               mLoadSuccess = true;
               // Only the first ad is kept; the loop only logs every returned ad, including the
               // first.
               mGMNativeAd = ads.get(0);
               for (GMNativeAd ad : ads) {
                  Log.e(AppConst.TAG, "   ");
                  mAdFeedManager.printShowAdInfo(ad);
               }
               // mIsLoadedAndShow is false after every reLoadNative, so the usual path is the Lua
               // notification with "0".
               if (mIsLoadedAndShow) {
                  showAd();
               } else {
                  try {
                     // Lua calls are posted to the GL thread with queueEvent, and the function
                     // handle is released right after its one call. The catch keeps a failure here
                     // from escaping the ad callback.
                     Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                           Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.preNativeFunc, "0");
                           Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.preNativeFunc);
                        }
                     });
                  } catch (Throwable e) {
                     e.printStackTrace();
                  }
               }
            } else {
               // With a null or empty list, neither the flag nor Lua is told anything, so the Lua
               // side gets no result for this load.
               System.out.println(TAG + "on FeedAdLoaded: ad is null!");
            }
         }

         @Override
         public void onAdLoadedFail(AdError adError) {
            try {
               Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                  @Override
                  public void run() {
                     Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.preNativeFunc, "3");
                     Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.preNativeFunc);
                  }
               });
            } catch (Throwable e) {
               e.printStackTrace();
            }

            System.out.println(TAG + " load feed ad error : " + adError.code + ", " + adError.message);
            mAdFeedManager.printLoadFailAdnInfo();

            destoryNative();
         }
      });
   }

   /**
    * Sends Lua the click summary through AppActivity._CloseNative, releases that handle and
    * _NativeADluaFunc, and then clears the state and the ad views.
    */
   public void closeNative(int click) {
      // The summary is built before bClick is reset below, so it still carries the click state of
      // the ad just closed.
      final String info = AdsNativeInfo(click);
      try {
         Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
               Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._CloseNative, info);
               Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._CloseNative);
               Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._NativeADluaFunc);
            }
         });
      } catch (Throwable e) {
         e.printStackTrace();
      }
      bClick = 0;
      bShow = false;
      destoryNative();
      removeAdView();
   }

   /**
    * Joins the caller's click value, the recorded click flag and four trailing colons; for example
    * click 1 with bClick 1 gives "1:1::::".
    */
   private String AdsNativeInfo(int click) {
      return click + ":" + bClick + "::::";
   }

   /**
    * Safe to call repeatedly: the manager is destroyed only once, and after that just the cached
    * ad reference is cleared.
    */
   private void destoryNative() {
      if (mAdFeedManager != null) {
         mAdFeedManager.destroy();
         mAdFeedManager = null;
      }
      mGMNativeAd = null;
   }

   /**
    * Listener for self-rendered ads, registered in bindData; its click callback is what sets
    * bClick.
    */
   GMNativeAdListener mTTNativeAdListener = new GMNativeAdListener() {
      @Override
      public void onAdClick() {
         System.out.println(TAG + "onAdClick");
         System.out.println(TAG + "自渲染广告被点击");
         bClick = 1;
      }

      @Override
      public void onAdShow() {
         System.out.println(TAG + "onAdShow");
         System.out.println(TAG + "广告展示");
      }
   };

   /**
    * Builds a view for the cached ad only when a load has succeeded since the last show and the
    * manager still exists. Express ads go through the render path, and other ads are sent to a
    * builder by the code from getAdImageMode.
    */
   private void showAd() {
      if (mLoadSuccess && mAdFeedManager != null) {
         if (mGMNativeAd != null) {
            exist = true;
            System.out.println(TAG + " 加载广告成功");
            // Cleared before building, so a second showNative for the same load does nothing.
            mLoadSuccess = false;
            View result = null;
            // Image-mode codes 2, 3, 4 and 16 map to the small, large, group and vertical
            // builders, and 5 and 15 both map to getVideoView. Any other code only logs.
            if (mGMNativeAd.isExpressAd()) {
               result = getExpressAdView(mFeedContainer, mGMNativeAd);
            } else {
               if (mGMNativeAd.getAdImageMode() == 2) {
                  result = getSmallAdView(mFeedContainer, mGMNativeAd);
               } else if (mGMNativeAd.getAdImageMode() == 3) {
                  result = getLargeAdView(mFeedContainer, mGMNativeAd);
               } else if (mGMNativeAd.getAdImageMode() == 4) {
                  result = getGroupAdView(mFeedContainer, mGMNativeAd);
               } else if (mGMNativeAd.getAdImageMode() == 5) {
                  result = getVideoView(mFeedContainer, mGMNativeAd);
               } else if (mGMNativeAd.getAdImageMode() == 16) {
                  result = getVerticalAdView(mFeedContainer, mGMNativeAd);
               } else if (mGMNativeAd.getAdImageMode() == 15) {
                  result = getVideoView(mFeedContainer, mGMNativeAd);
               } else {
                  System.out.println(TAG + " 图片展示样式错误");
               }
            }
            // With a null result the container keeps whatever it already shows; otherwise the new
            // view replaces all its children.
            if (result != null) {
               result.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
               mFeedContainer.removeAllViews();
               mFeedContainer.addView(result);
            }
         }
      }
   }

   /**
    * @return 返回的view会被添加到外部容器中
    */
   private View getExpressAdView(ViewGroup container, final GMNativeAd ad) {
      // Inflates the express layout, wires the dislike, render and video listeners, and starts
      // rendering. The view it returns is later filled by the render callback, which also sizes
      // the outer container and attaches it to the activity.
      View convertView = null;
      try {
         LayoutInflater inflater = LayoutInflater.from(AppActivity.instance.getApplicationContext());
         convertView = inflater.inflate(R.layout.listitem_ad_native_express, container, false);
         final ExpressAdViewHolder adViewHolder = new ExpressAdViewHolder();
         adViewHolder.mAdContainerView = convertView.findViewById(R.id.iv_listitem_express);
         convertView.setTag(adViewHolder);

         // Picking a dislike reason clears the container's views and destroys the manager and ad,
         // so checkNativeStatus then returns 2.
         if (ad.hasDislike()) {
            ad.setDislikeCallback(AppActivity.instance, new GMDislikeCallback() {
               @Override
               public void onSelected(int position, String value) {
                  removeAdView();
                  destoryNative();
               }

               @Override
               public void onCancel() {
                  System.out.println(TAG + "dislike 点击了取消");
               }

               @Override
               public void onRefuse() {
               }

               @Override
               public void onShow() {
               }
            });
         }
         //监听广告的点击和展示
         ad.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdClick() {
               System.out.println(TAG + "onAdClick");
               System.out.println(TAG + "模板广告被点击");
            }

            @Override
            public void onAdShow() {
               System.out.println(TAG + "onAdShow");
               System.out.println(TAG + "模板广告show");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
               System.out.println(TAG + "模板广告渲染失败code=" + code + ",msg=" + msg);
               System.out.println(TAG + "onRenderFail" + " " + "  code=" + code + ",msg=" + msg);
            }

            @Override
            public void onRenderSuccess(float width, float height) {
               System.out.println(TAG + "onRenderSuccess");
               System.out.println(TAG + "模板广告渲染成功:width=" + width + ",height=" + height);
               // The holder's frame is found in the inflated layout; if the layout lacks it,
               // nothing is attached or sized.
               if (adViewHolder.mAdContainerView != null) {
                  View adView = ad.getExpressView();
                  int sWidth = UIUtils.getScreenWidth(mContext);
                  // Scales the rendered size to the full screen width. For example, screen width
                  // 1080 with a render of 360 by 300 gives scale 3.0 and height 900.
                  float scale = sWidth / width;
                  int sHeight = (int) (height * scale);

                  // Height is capped at three quarters of the width; in the example above 1080 * 3
                  // / 4 = 810, so 900 is cut to 810.
                  int maxHeight = sWidth * 3 / 4;

                  if (sHeight > maxHeight) {
                     sHeight = maxHeight;
                  }

                  // Puts the container's top at screen height minus ad height, so the ad sits at
                  // the bottom of the screen.
                  mFeedContainer.setY(Cocos2dxRenderer.ScreenHeight - sHeight);
                  AppActivity.instance.addContentView(mFeedContainer, new FrameLayout.LayoutParams(sWidth, sHeight));
                  System.out.println(TAG + "模板广告渲染成功 sWidth " + sWidth + ",sHeight=" + sHeight + " scale " + scale);

                  // The express view is detached from any old parent before being added, because a
                  // view can have only one parent.
                  if (adView != null) {
                     UIUtils.removeFromParent(adView);
                     FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sWidth, sHeight);
                     adViewHolder.mAdContainerView.removeAllViews();
                     adViewHolder.mAdContainerView.setBackgroundColor(Color.WHITE);
                     adViewHolder.mAdContainerView.addView(adView, params);
                  }
               }
            }
         });
         //监听广告的视频播放过程
         ad.setVideoListener(new GMVideoListener() {
            @Override
            public void onVideoStart() {
               System.out.println(TAG + "模板广告视频开始播放");
               System.out.println(TAG + "onVideoStart");
            }

            @Override
            public void onVideoPause() {
               System.out.println(TAG + "模板广告视频暂停");
               System.out.println(TAG + "onVideoPause");
            }

            @Override
            public void onVideoResume() {
               System.out.println(TAG + "模板广告视频继续播放");
               System.out.println(TAG + "onVideoResume");
            }

            @Override
            public void onVideoCompleted() {
               System.out.println(TAG + "模板播放完成");
               System.out.println(TAG + "onVideoCompleted");
            }

            @Override
            public void onVideoError(AdError error) {
               System.out.println(TAG + "模板广告视频播放出错");
               System.out.println(TAG + "onVideoError");
            }
         });
         //调用render开始渲染广告
         ad.render();
      } catch (Exception re) {
         // Any exception during inflation or listener setup is only logged; the method then
         // returns whatever convertView held at that point, possibly null.
         re.printStackTrace();
      }
      return convertView;
   }

   /**
    * A lone ImageView filled from the ad's main image URL; with no URL it stays empty. bindData is
    * not called, so it has no click registration.
    */
   private View getVerticalAdView(ViewGroup container, final GMNativeAd ad) {
      VerticalAdViewHolder adViewHolder = new VerticalAdViewHolder();
      adViewHolder.mVerticalImage = new ImageView(container.getContext());
      if (ad.getImageUrl() != null) {
         Glide.with(mContext).load(ad.getImageUrl()).into(adViewHolder.mVerticalImage);
      }

      return adViewHolder.mVerticalImage;
   }

   /**
    * Only attaches a video listener that logs events; it gives showAd no view, so the container
    * stays unchanged.
    */
   private View getVideoView(ViewGroup container, final GMNativeAd ad) {
      try {
         VideoAdViewHolder mViewHolder = new VideoAdViewHolder();
         ad.setVideoListener(new GMVideoListener() {
            @Override
            public void onVideoStart() {
               System.out.println(TAG + "广告视频开始播放");
               System.out.println(TAG + "onVideoStart");
            }

            @Override
            public void onVideoPause() {
               System.out.println(TAG + "广告视频暂停");
               System.out.println(TAG + "onVideoPause");
            }

            @Override
            public void onVideoResume() {
               System.out.println(TAG + "广告视频继续播放");
               System.out.println(TAG + "onVideoResume");
            }

            @Override
            public void onVideoCompleted() {
               System.out.println(TAG + "广告播放完成");
               System.out.println(TAG + "onVideoCompleted");
            }

            @Override
            public void onVideoError(AdError error) {
               System.out.println(TAG + "广告视频播放出错");
               System.out.println(TAG + "onVideoError");
            }
         });
      } catch (Exception e) {

         e.printStackTrace();
      }
      return null;
   }

   /**
    * Same as the vertical builder: one ImageView loaded from getImageUrl.
    */
   private View getLargeAdView(ViewGroup container, final GMNativeAd ad) {
      LargeAdViewHolder adViewHolder = new LargeAdViewHolder();
      adViewHolder.mLargeImage = new ImageView(container.getContext());
      if (ad.getImageUrl() != null) {
         Glide.with(mContext).load(ad.getImageUrl()).into(adViewHolder.mLargeImage);
      }
      return adViewHolder.mLargeImage;
   }

   /**
    * A horizontal row of three ImageViews, each with width 0 and weight 1.
    */
   private View getGroupAdView(ViewGroup container, final GMNativeAd ad) {
      GroupAdViewHolder adViewHolder = new GroupAdViewHolder();
      // The three images share one row equally.
      LinearLayout group = new LinearLayout(container.getContext());
      adViewHolder.mGroupImage1 = new ImageView(container.getContext());
      adViewHolder.mGroupImage2 = new ImageView(container.getContext());
      adViewHolder.mGroupImage3 = new ImageView(container.getContext());
      group.addView(adViewHolder.mGroupImage1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
      group.addView(adViewHolder.mGroupImage2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
      group.addView(adViewHolder.mGroupImage3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
      // Images load only when the list has at least three entries; extra entries are ignored and
      // null URLs leave their slot empty.
      if (ad.getImageList() != null && ad.getImageList().size() >= 3) {

         String url1 = ad.getImageList().get(0);
         String url2 = ad.getImageList().get(1);
         String url3 = ad.getImageList().get(2);

         if (url1 != null) {
            Glide.with(mContext).load(url1).into(adViewHolder.mGroupImage1);
         }
         if (url2 != null) {
            Glide.with(mContext).load(url2).into(adViewHolder.mGroupImage2);
         }
         if (url3 != null) {
            Glide.with(mContext).load(url3).into(adViewHolder.mGroupImage3);
         }
      }

      return group;
   }

   /**
    * One ImageView loaded from getImageUrl, like the large and vertical builders.
    */
   private View getSmallAdView(ViewGroup container, final GMNativeAd ad) {
      SmallAdViewHolder adViewHolder = new SmallAdViewHolder();
      adViewHolder.mSmallImage = new ImageView(container.getContext());
      if (ad.getImageUrl() != null) {
         Glide.with(mContext).load(ad.getImageUrl()).into(adViewHolder.mSmallImage);
      }
      return adViewHolder.mSmallImage;
   }

   /**
    * 绑定数据
    */
   private void bindData(View convertView, AdViewHolder adViewHolder, final GMNativeAd ad, GMViewBinder binder) {
      // Fills a self-rendered ad holder and registers its views with the ad. The holder's dislike,
      // text, icon, button and app-info views must all be set first, since they are used without
      // null checks apart from mDislike on the no-dislike path.
      if (ad.hasDislike()) {
         //设置dislike弹窗，直接使用sdk默认提供的dislike弹窗
         final GMAdDislike ttAdDislike = ad.getDislikeDialog((Activity) mContext);
         adViewHolder.mDislike.setVisibility(View.VISIBLE);
         adViewHolder.mDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dislike callback is attached on each click, just after the dialog is shown;
               // choosing a reason destroys the ad and clears the container.
               ttAdDislike.showDislikeDialog();
               //设置dislike弹窗的回调
               ttAdDislike.setDislikeCallback(new GMDislikeCallback() {
                  @Override
                  public void onSelected(int position, String value) {
                     System.out.println(TAG + "点击 " + value);
                     //用户选择不喜欢原因后，移除广告展示
                     destoryNative();
                     removeAdView();
                  }

                  @Override
                  public void onCancel() {
                     System.out.println(TAG + "dislike 点击了取消");
                  }

                  @Override
                  public void onRefuse() {
                  }

                  @Override
                  public void onShow() {
                  }
               });
            }
         });
      } else {
         if (adViewHolder.mDislike != null) {
            adViewHolder.mDislike.setVisibility(View.GONE);
         }
      }

      //展示app下载信息
      setDownLoadAppInfo(ad, adViewHolder);
      //监听广告的点击
      ad.setNativeAdListener(mTTNativeAdListener);

      // Click targets are the root view, the text views, the icon, and the image or video views
      // matching the holder's subclass.
      List<View> clickViews = new ArrayList<View>();
      clickViews.add(convertView);
      clickViews.add(adViewHolder.mSource);
      clickViews.add(adViewHolder.mTitle);
      clickViews.add(adViewHolder.mDescription);
      clickViews.add(adViewHolder.mIcon);
      //根据 ImageMode来获取不同的ImageView
      if (adViewHolder instanceof LargeAdViewHolder) {
         clickViews.add(((LargeAdViewHolder) adViewHolder).mLargeImage);
      } else if (adViewHolder instanceof SmallAdViewHolder) {
         clickViews.add(((SmallAdViewHolder) adViewHolder).mSmallImage);
      } else if (adViewHolder instanceof VerticalAdViewHolder) {
         clickViews.add(((VerticalAdViewHolder) adViewHolder).mVerticalImage);
      } else if (adViewHolder instanceof VideoAdViewHolder) {
         clickViews.add(((VideoAdViewHolder) adViewHolder).videoView);
      } else if (adViewHolder instanceof GroupAdViewHolder) {
         clickViews.add(((GroupAdViewHolder) adViewHolder).mGroupImage1);
         clickViews.add(((GroupAdViewHolder) adViewHolder).mGroupImage2);
         clickViews.add(((GroupAdViewHolder) adViewHolder).mGroupImage3);
      }
      // The action button is registered separately as the creative view, apart from the general
      // click targets.
      List<View> creativeViews = new ArrayList<View>();
      creativeViews.add(adViewHolder.mCreativeButton);
      ad.registerView((ViewGroup) convertView, clickViews, creativeViews, binder);
      //设置标题
      adViewHolder.mTitle.setText(ad.getTitle());
      //设置描述
      adViewHolder.mDescription.setText(ad.getDescription());
      //设置来源信息
      adViewHolder.mSource.setText(TextUtils.isEmpty(ad.getSource()) ? "广告来源" : ad.getSource());
      //设置Logo
      String iconURL = ad.getIconUrl();
      if (iconURL != null) {
         Glide.with(mContext).load(iconURL).into(adViewHolder.mIcon);
      }
      //设置交互类型
      Button btn = adViewHolder.mCreativeButton;
      // Interaction codes 2 and 3 share one fallback label and 4 has another, each used only when
      // getActionText is empty. Code 5 always shows a fixed label, and any other code hides the
      // button.
      switch (ad.getInteractionType()) {
         case 2:
         case 3:
            btn.setVisibility(View.VISIBLE);
            btn.setText(TextUtils.isEmpty(ad.getActionText()) ? "查看详情" : ad.getActionText());
            break;
         case 4:
            btn.setVisibility(View.VISIBLE);
            btn.setText(TextUtils.isEmpty(ad.getActionText()) ? "立即下载" : ad.getActionText());

            break;
         case 5:
            btn.setVisibility(View.VISIBLE);
            btn.setText("立即拨打");
            break;
         default:
            btn.setVisibility(View.GONE);
            System.out.println(TAG + "交互类型异常");
      }
   }

   /**
    * Hides the app-info block when the ad has no app details; otherwise it fills each line with a
    * label prefix and the value from the app info.
    */
   private void setDownLoadAppInfo(GMNativeAd ttNativeAd, AdViewHolder adViewHolder) {
      if (adViewHolder == null)
         return;
      if (ttNativeAd == null || ttNativeAd.getNativeAdAppInfo() == null) {
         adViewHolder.app_info.setVisibility(View.GONE);
      } else {
         adViewHolder.app_info.setVisibility(View.VISIBLE);
         TTNativeAdAppInfo appInfo = ttNativeAd.getNativeAdAppInfo();
         adViewHolder.app_name.setText("应用名称：" + appInfo.getAppName());
         adViewHolder.author_name.setText("开发者：" + appInfo.getAuthorName());
         adViewHolder.package_size.setText("包大小：" + appInfo.getPackageSizeBytes());
         adViewHolder.permissions_url.setText("权限url:" + appInfo.getPermissionsUrl());
         adViewHolder.privacy_agreement.setText("隐私url：" + appInfo.getPrivacyAgreement());
         adViewHolder.version_name.setText("版本号：" + appInfo.getVersionName());
         adViewHolder.permissions_content.setText("权限内容:" + getPermissionsContent(appInfo.getPermissionsMap()));
      }
   }

   /**
    * Writes each permission as "key : value" on its own line; for example {"CAMERA": "photos"}
    * gives "CAMERA : photos \n". A null or empty map gives "".
    */
   private String getPermissionsContent(Map<String, String> map) {
      if (map == null) {
         return "";
      }
      StringBuffer buffer = new StringBuffer();
      for (String key : map.keySet()) {
         String value = map.get(key);
         buffer.append(key + " : " + value + " \n");
      }
      return buffer.toString();
   }

   /**
    * Removes only the ad views; the container stays attached to the activity if the render
    * callback added it.
    */
   private void removeAdView() {
      if (mFeedContainer != null) {
         mFeedContainer.removeAllViews();
      }
   }

   /**
    * View references for a self-rendered ad, used by bindData and setDownLoadAppInfo; the
    * subclasses add the image or video views for each layout.
    */
   private static class AdViewHolder {
      ImageView mDislike;
      Button mCreativeButton;
      TextView mTitle;
      ImageView mIcon;
      TextView mDescription;
      TextView mSource;

      /**
       * 下载信息
       **/
      LinearLayout app_info;
      TextView app_name;
      TextView author_name;
      TextView package_size;
      TextView permissions_url;
      TextView privacy_agreement;
      TextView version_name;
      TextView permissions_content;

      GMViewBinder viewBinder;
      RelativeLayout mLogo;
   }

   private static class LargeAdViewHolder extends AdViewHolder {
      ImageView mLargeImage;
   }

   private static class GroupAdViewHolder extends AdViewHolder {
      ImageView mGroupImage1;
      ImageView mGroupImage2;
      ImageView mGroupImage3;

   }

   private static class SmallAdViewHolder extends AdViewHolder {
      ImageView mSmallImage;
   }

   private static class VerticalAdViewHolder extends AdViewHolder {
      ImageView mVerticalImage;
   }

   private static class VideoAdViewHolder extends AdViewHolder {
      FrameLayout videoView;
   }

   /**
    * Holds the frame inside the express layout that receives the rendered express view.
    */
   private static class ExpressAdViewHolder {
      FrameLayout mAdContainerView;
   }
}
