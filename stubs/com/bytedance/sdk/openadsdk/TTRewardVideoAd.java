// Stand-in for a Pangle reward video ad: showing it plays it through with the reward verified.
// It keeps its listeners for a test to call.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
  public RewardAdInteractionListener interactionListener;
  public TTAppDownloadListener downloadListener;

  public interface RewardAdInteractionListener {
    void onAdShow();
    void onAdVideoBarClick();
    void onAdClose();
    void onVideoComplete();
    void onVideoError();
    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    void onSkippedVideo();
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    interactionListener = listener;
  }

  public void setDownloadListener(TTAppDownloadListener listener) {
    downloadListener = listener;
  }

  public void showRewardVideoAd(Activity activity) {
    interactionListener.onAdShow();
    interactionListener.onVideoComplete();
    interactionListener.onRewardVerify(true, 1, "reward", 0, "");
    interactionListener.onAdClose();
  }
}
