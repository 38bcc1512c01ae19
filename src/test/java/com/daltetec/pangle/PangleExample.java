/*
 * Runs the Pangle module under Robolectric as a React Native host would. start builds a resumed
 * activity and a React context whose JS event emitter only records event names, then takes the
 * module from PanglePackage. run requests a reward video ad with the user and toast texts from
 * system properties, then prints each toast shown.
 */
package com.daltetec.pangle;

import android.app.Activity;
import android.widget.Toast;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** The start: does the host app's part, then calls the module as its JS would. */
@RunWith(RobolectricTestRunner.class)
public class PangleExample {

  /**
   * Shared with PangleModuleTest, which checks these names; start clears it first.
   */
  static final List<String> emitted = new ArrayList<>();

  /** A context resumed on an activity, whose JS side keeps each event; the module from the package. */
  static PangleModule start() {
    emitted.clear();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ReactApplicationContext context = new ReactApplicationContext(activity) {
      @Override
      public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        // Every JS module asked for is this recording emitter; asking for any other type fails the
        // cast.
        return type.cast((DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> emitted.add(name));
      }
    };
    context.onHostResume(activity);
    return (PangleModule) new PanglePackage().createNativeModules(context).get(0);
  }

  @Test
  public void run() {
    PangleModule module = start();
    System.out.println(module.getName());
    // The defaults apply when -Duser, -Dsuccess or -Dfail are not set.
    module.showTTRewardVideoAd(System.getProperty("user", "user1"),
        System.getProperty("success", "奖励已发放"), System.getProperty("fail", "未获得奖励"));
    for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
      System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
    }
  }
}
