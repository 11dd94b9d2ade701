package io.selnovia.jnation;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.selnovia.papyros.slog.FileLogger;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start and the README's example: launches MainActivity as a phone would, then plays the
 * Dart side, sending each call of the file named by -Dcalls (one JSON object a line) on the "slog"
 * channel. Its name does not end in Test, so that mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class DartSideExample {
  @Test
  public void run() throws Exception {
    ShadowLog.stream = System.out;
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    for (final String line : Files.readAllLines(new File(System.getProperty("calls")).toPath())) {
      if (line.trim().isEmpty()) {
        continue;
      }
      final JSONObject json = new JSONObject(line);
      final String[] answer = {"no answer"};
      System.out.println("call: " + line);
      activity.getFlutterView().send("slog",
          new MethodCall(json.getString("method"), toJava(json.opt("arguments"))),
          new MethodChannel.Result() {
            @Override
            public void success(final Object result) {
              answer[0] = "success " + result;
            }

            @Override
            public void notImplemented() {
              answer[0] = "notImplemented";
            }
          });
      System.out.println("answered: " + answer[0]);
    }
    final File log = new File(activity.getFilesDir(), FileLogger.FILE_NAME);
    System.out.println("log file " + log.getName() + ":");
    System.out.print(log.exists() ? new String(Files.readAllBytes(log.toPath())) : "");
  }

  // As Flutter's codec hands Dart values to Java: a map becomes a HashMap.
  private static Object toJava(final Object value) throws JSONException {
    if (value instanceof JSONObject) {
      final JSONObject json = (JSONObject) value;
      final HashMap<String, Object> map = new HashMap<>();
      for (final Iterator<String> keys = json.keys(); keys.hasNext(); ) {
        final String key = keys.next();
        map.put(key, toJava(json.get(key)));
      }
      return map;
    }
    return value == JSONObject.NULL ? null : value;
  }
}
