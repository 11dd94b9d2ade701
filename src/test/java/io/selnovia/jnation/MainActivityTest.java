/*
 * Launches MainActivity under Robolectric and sends two calls on the "slog" channel through the
 * activity's messenger, as the Dart side would. Both calls carry the same level, tag and message.
 * The test expects the known method "useLogger" to write that message to logcat and answer success
 * with no value, and the unknown "share" to be answered notImplemented.
 */
package io.selnovia.jnation;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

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
    final List<String> answers = new ArrayList<>();
    for (final String method : new String[] {"useLogger", "share"}) {
      activity.getFlutterView().send("slog", new MethodCall(method, arguments), new MethodChannel.Result() {
        @Override
        public void success(final Object result) {
          answers.add(method + " success " + result);
        }

        @Override
        public void notImplemented() {
          answers.add(method + " notImplemented");
        }
      });
    }

    // Only the useLogger call is expected to reach logcat, so exactly one INFO entry for tag
    // "home" must exist.
    final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("home");
    assertEquals(1, logs.size());
    assertEquals(Log.INFO, logs.get(0).type);
    assertEquals("started", logs.get(0).msg);
    // The list keeps send order because the messenger runs the handler inside send, so each answer
    // is recorded before the next call goes out.
    assertEquals(List.of("useLogger success null", "share notImplemented"), answers);
  }
}
