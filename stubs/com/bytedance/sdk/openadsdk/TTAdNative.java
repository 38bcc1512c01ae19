// Stand-in for the Pangle ad SDK's loader: a load hands back an ad at once. It keeps the last
// request and listener for a test.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
  public static AdSlot lastSlot;
  public static RewardVideoAdListener lastListener;

  public interface RewardVideoAdListener {
    void onError(int code, String message);
    void onRewardVideoCached();
    void onRewardVideoAdLoad(TTRewardVideoAd ad);
  }

  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    lastSlot = slot;
    lastListener = listener;
    listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    listener.onRewardVideoCached();
  }
}
