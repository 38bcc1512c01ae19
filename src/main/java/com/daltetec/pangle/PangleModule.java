/*
 * Exposes a React Native module that loads a rewarded video ad through the ad SDK and plays it
 * once its video is cached. The JS-callable entry builds the native ad loader, initializes the
 * manager holder, then requests a vertical ad. The load callback stores the ad and attaches
 * interaction and download listeners, and the cache callback shows it on the UI thread. Results
 * reach the user as toasts, while an ad-bar click is sent to JavaScript as a device event.
 */
package com.daltetec.pangle;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class PangleModule extends ReactContextBaseJavaModule {

  /**
   * Static, so the most recently constructed module's context is the one every instance uses for
   * toasts and ad loading.
   */
  private static ReactApplicationContext context;

  private TTAdNative mTTAdNative;
  /**
   * Holds the loaded ad from the load callback until ShowVedio runs, which nulls it so one loaded
   * ad is shown at most once.
   */
  private TTRewardVideoAd mttRewardVideoAd;

  public PangleModule(ReactApplicationContext reactContext) {
    super(reactContext);
    context = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript finds this module among the native modules under this name.
    return "AndroidPangle";
  }

  @ReactMethod
  public void showTTRewardVideoAd(String userId, String successMsg, String failMsg) {
    // Init must run first because loadAd calls mTTAdNative, which Init assigns.
    Init();
    TTAdManagerHolder.init(context);
    LoadVerticalAD(userId, successMsg, failMsg);
  }

  public void Init() {
    // 创建TTAdNative对象
    TTAdManager ttAdManager = TTAdManagerHolder.get();
    TTAdManagerHolder.get().requestPermissionIfNecessary(context);
    mTTAdNative = ttAdManager.createAdNative(context);
  }

  public void LoadHorizontalAD(String userId, String successMsg, String failMsg) {
    loadAd("945568854", 2, userId, successMsg, failMsg);
  }

  public void LoadVerticalAD(String userId, String successMsg, String failMsg) {
    // Passes orientation 1. LoadHorizontalAD passes 2 with the same code id.
    loadAd("945568854", 1, userId, successMsg, failMsg);
  }

  public void ShowVedio() {
    UiThreadUtil.runOnUiThread(
      new Runnable() {
        @Override
        public void run() {
          // Null when no ad has loaded yet or the last one was already shown, in which case the
          // user is asked to load an ad first.
          if (mttRewardVideoAd != null) {
            //step6:在获取到广告后展示, 展示广告前设置广告互动监听
            mttRewardVideoAd.showRewardVideoAd(PangleModule.this.getCurrentActivity());
            mttRewardVideoAd = null;
          } else {
            TToast(context, "请先加载广告");
          }
        } // run
      } //new Runnable
    );

  }

  public void TToast(Context context, String msg) {
    // The toast is always created on the UI thread, with or without a current activity.
    UiThreadUtil.runOnUiThread(
      new Runnable() {
        @Override
        public void run() {
          // A 10-character message gets LENGTH_LONG and a 9-character one gets LENGTH_SHORT.
          if (msg.length() >= 10) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
          } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
          }

        }
      }
    );

  }


  /**
   * Limits the download-progress toast to one per download. onIdle clears it so the next download
   * toasts again.
   */
  private boolean mHasShowDownloadActive = false;

  private boolean mIsLoaded = false;


  private void loadAd(String codeId, int orientation, String userId, String successMsg, String failMsg) {
    //step4:创建广告请求参数AdSlot
    AdSlot adSlot = new AdSlot.Builder()
      .setCodeId(codeId)
      .setSupportDeepLink(true)
      .setExpressViewAcceptedSize(500, 500)
      .setImageAcceptedSize(1080, 1920)
      .setUserID(userId)//用户id
      .setMediaExtra("media_extra") //附加参数
      .setOrientation(orientation) //期望视频的播放方向
      .build();
    //step5:请求广告
    mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
      @Override
      public void onError(int code, String message) {
        TToast(context, message);
      }

      @Override
      public void onRewardVideoCached() {
        // Shows the ad as soon as its video is cached, so one JS call both loads and plays.
        ShowVedio();
      }

      //广告加载成功后，设置互动监听和下载监听
      @Override
      public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        mIsLoaded = false;
        // Stored before the listeners are attached so the cache callback can find the ad through
        // this field.
        mttRewardVideoAd = ad;
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {


          @Override
          public void onAdClose() {
          }

          @Override
          public void onAdShow() {
          }

          @Override
          public void onAdVideoBarClick() {
            // Sends an event with no payload through the device event emitter. JavaScript
            // listeners subscribe using this exact event name.
            PangleModule.this.getReactApplicationContext().
                getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).
                emit("PangleOnAdVideoBarClickEventEmitter", null);
          }

          @Override
          public void onVideoError() {
          }

          @Override
          public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            // Shows the caller's successMsg or failMsg and ignores the reward amount, name and
            // error details.
            if (rewardVerify) {
              TToast(context, successMsg);

            } else {
              TToast(context, failMsg);
            }
          }

          @Override
          public void onSkippedVideo() {
          }

          @Override
          public void onVideoComplete() {
          }
        });
        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
          @Override
          public void onIdle() {
            mHasShowDownloadActive = false;
          }

          @Override
          public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!mHasShowDownloadActive) {
              mHasShowDownloadActive = true;
              TToast(context, "下载中，点击下载区域暂停");
            }
          }

          @Override
          public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            TToast(context, "下载暂停，点击下载区域继续");
          }

          @Override
          public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            TToast(context, "下载失败，点击下载区域重新下载");
          }

          @Override
          public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            TToast(context, "下载完成，点击下载区域重新下载");
          }

          @Override
          public void onInstalled(String fileName, String appName) {
            TToast(context, "安装完成，点击下载区域打开");
          }
        });
      }
    });
  }



}
