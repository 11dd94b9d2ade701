package io.selnovia.jnation;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app starts, registers its plug-ins, and the "slog" channel answers the Dart side.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void slogChannelLogsToLogcatAndAnswersUnknownMethodsNotImplemented() {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    final HashMap<String, Object> arguments = new HashMap<>();
    arguments.put("level", "INFO");
    arguments.put("tag", "home");
    arguments.put("message", "started");
    final List<String> notImplemented = new ArrayList<>();
    activity.getFlutterView().send("slog", new MethodCall("useLogger", arguments), () -> notImplemented.add("useLogger"));
    activity.getFlutterView().send("slog", new MethodCall("share", arguments), () -> notImplemented.add("share"));

    final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("home");
    assertEquals(1, logs.size());
    assertEquals(Log.INFO, logs.get(0).type);
    assertEquals("started", logs.get(0).msg);
    assertEquals(List.of("share"), notImplemented);
  }
}
