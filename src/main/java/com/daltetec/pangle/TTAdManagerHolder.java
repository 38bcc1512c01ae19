/*
 * Starts the Pangle ad SDK at most once per process with the fixed app id, and hands out its ad
 * manager.
 */
package com.daltetec.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

  // The app's Pangle app id.
  private static final String APP_ID = "5000000";

  private static boolean sInit;

  public static TTAdManager get() {
    return TTAdSdk.getAdManager();
  }

  public static void init(Context context) {
    // Later calls skip SDK init; get() never calls init itself.
    if (!sInit) {
      TTAdSdk.init(context, new TTAdConfig.Builder().appId(APP_ID).build());
      sInit = true;
    }
  }
}
