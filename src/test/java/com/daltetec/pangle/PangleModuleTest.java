/*
 * Tests PangleModule under Robolectric against the stubbed Pangle SDK, where a load answers at
 * once and showing plays the ad through with its reward verified. Each test starts from
 * PangleExample.start, then reads the stub's last slot and listener, the listeners kept on the ad,
 * Robolectric's toasts and the recorded JS events.
 */
package com.daltetec.pangle;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import static org.robolectric.shadows.ShadowToast.shownToastCount;

@RunWith(RobolectricTestRunner.class)
public class PangleModuleTest {

  private PangleModule module;

  @Before
  public void setUp() {
    module = PangleExample.start();
  }

  /** Requests an ad as JS does, answers as the ad server with another, clears the toasts. */
  private TTRewardVideoAd load() {
    module.showTTRewardVideoAd("u1", "rewarded", "refused");
    TTRewardVideoAd ad = new TTRewardVideoAd();
    // A second load answer with a fresh ad, so the test holds the listeners the module sets on it;
    // the reset drops the first request's toasts.
    TTAdNative.lastListener.onRewardVideoAdLoad(ad);
    ShadowToast.reset();
    return ad;
  }

  @Test
  public void registersUnderItsJsName() {
    assertEquals("AndroidPangle", module.getName());
  }

  @Test
  public void showsAVerticalAdAndToastsWhetherTheRewardIsVerified() {
    module.showTTRewardVideoAd("u1", "rewarded", "refused");
    AdSlot slot = TTAdNative.lastSlot;
    // One joined string, so a failure shows code id, orientation 1 and user together.
    assertEquals("945568854 1 u1", slot.codeId + " " + slot.orientation + " " + slot.userId);
    // The stub shows the ad during the request with the reward verified, so the success text is
    // expected.
    assertEquals("rewarded", getTextOfLatestToast());
    load().interactionListener.onRewardVerify(false, 0, "", 1, "");
    assertEquals("refused", getTextOfLatestToast());
  }

  @Test
  public void loadsAHorizontalAd() {
    load();
    module.LoadHorizontalAD("u1", "horizontal", "refused");
    assertEquals(2, TTAdNative.lastSlot.orientation);
    assertEquals("horizontal", getTextOfLatestToast());
  }

  @Test
  public void showsALoadedAdOnce() {
    load();
    module.ShowVedio();
    assertEquals("rewarded", getTextOfLatestToast());
    // The first show uses the loaded ad; the second expects the module's fixed prompt, giving
    // exactly two toasts.
    module.ShowVedio();
    assertEquals("请先加载广告", getTextOfLatestToast());
    assertEquals(2, shownToastCount());
  }

  @Test
  public void toastsALoadError() {
    load();
    TTAdNative.lastListener.onError(40001, "no ad");
    assertEquals("no ad", getTextOfLatestToast());
  }

  @Test
  public void emitsAVideoBarClickToJs() {
    load().interactionListener.onAdVideoBarClick();
    // The emitter records only the event name.
    assertEquals("[PangleOnAdVideoBarClickEventEmitter]", PangleExample.emitted.toString());
  }

  @Test
  public void toastsDownloadActiveOnceUntilIdleAndEachOtherStep() {
    TTAppDownloadListener download = load().downloadListener;
    download.onDownloadActive(9, 1, "a", "b");
    download.onDownloadActive(9, 2, "a", "b");
    // A second active report before idle adds no toast; after onIdle, active, pause, fail, finish
    // and install each toast: 1 + 5 = 6.
    assertEquals(1, shownToastCount());
    download.onIdle();
    download.onDownloadActive(9, 3, "a", "b");
    download.onDownloadPaused(9, 3, "a", "b");
    download.onDownloadFailed(9, 3, "a", "b");
    download.onDownloadFinished(9, "a", "b");
    download.onInstalled("a", "b");
    assertEquals(6, shownToastCount());
  }

  @Test
  public void keepsToastsOfTenOrMoreCharactersLong() {
    module.TToast(RuntimeEnvironment.getApplication(), "123456789");
    assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    // Nine characters expects LENGTH_SHORT and ten LENGTH_LONG; this module sits on a plain
    // application context.
    new PangleModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())).TToast(
        RuntimeEnvironment.getApplication(), "1234567890");
    assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
  }
}
