// Stand-in for the Pangle ad SDK's entry point: no ad service is reached.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
  private static final TTAdManager manager = new TTAdManager();

  public static TTAdManager init(Context context, TTAdConfig adConfig) {
    return manager;
  }

  public static TTAdManager getAdManager() {
    return manager;
  }
}
