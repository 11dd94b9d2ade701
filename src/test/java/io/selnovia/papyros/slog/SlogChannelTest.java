/*
 * Drives the "slog" channel of a freshly launched MainActivity with useLogger and config calls.
 * The tests then read back the log file in the activity's files directory and Robolectric's
 * captured logcat. Through the send helper, every call must be answered exactly once with
 * success(null). A notImplemented answer fails the test at once.
 */
package io.selnovia.papyros.slog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.selnovia.jnation.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Calls sent on "slog" as the Dart side sends them reach the FileLogger that the app configures
 * from papyros.properties.
 */
@RunWith(RobolectricTestRunner.class)
public class SlogChannelTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // SLogConfig.sLoggers outlives each test: the launch adds the one logger of papyros.properties.
        SLogConfig.sLoggers.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void useLoggerWritesEachLevelToLogcatAndFileAndUnknownLevelsNowhere() throws IOException {
        // The three arrays are parallel: what Dart sends, the android.util.Log priority expected,
        // and the prefix expected in the file. WARNING is sent, but Log.WARN and "WARN" are
        // expected.
        final String[] levels = {"DEBUG", "INFO", "WARNING", "ERROR"};
        final int[] priorities = {Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        final String[] written = {"DEBUG", "INFO", "WARN", "ERROR"};
        for (int i = 0; i < levels.length; i++) {
            log(levels[i], "tag" + i, "message " + i);
        }
        // VERBOSE is expected to reach neither logcat nor the file.
        log("VERBOSE", "quiet", "never");

        final List<String> lines = lines();
        // Four lines for five calls, because the VERBOSE call must add none.
        assertEquals(levels.length, lines.size());
        for (int i = 0; i < levels.length; i++) {
            final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("tag" + i);
            assertEquals(1, logs.size());
            assertEquals(priorities[i], logs.get(0).type);
            // For i = 2 the line must start with "WARN tag2: message 2 ". This follows
            // FileLogger's level, tag and message layout before " user=".
            assertTrue(lines.get(i), lines.get(i).startsWith(written[i] + " tag" + i + ": message " + i + " "));
        }
        assertTrue(ShadowLog.getLogsForTag("quiet").isEmpty());
    }

    @Test
    public void setUserIdMarksLaterLinesAndResetUserIdPutsAnonymousBack() throws IOException {
        config("setUserId", "user-7");
        log("INFO", "t", "in");
        // The content is null here. The next line is expected to show Anonymous, FileLogger's
        // default id.
        config("resetUserId", null);
        log("INFO", "t", "out");

        final List<String> lines = lines();
        // The spaces around the id anchor the match, so a longer id such as user-77 would not
        // pass.
        assertTrue(lines.get(0), lines.get(0).contains(" user=user-7 "));
        assertTrue(lines.get(1), lines.get(1).contains(" user=Anonymous "));
    }

    @Test
    public void customDataShowsInLaterLinesUntilRemoved() throws IOException {
        config("setCustomData", map("build", "9", "screen", "splash"));
        // This call replaces screen=splash with home, so the first line must show screen=home
        // beside build=9.
        config("setCustomDataForKey", map("key", "screen", "data", "home"));
        log("INFO", "t", "with");
        // Removal goes through SLog rather than the channel. Later lines must lose build= and keep
        // screen=home.
        SLog.removeCustomData("build");
        log("INFO", "t", "without");

        final List<String> lines = lines();
        assertTrue(lines.get(0), lines.get(0).contains("build=9") && lines.get(0).contains("screen=home"));
        assertTrue(lines.get(1), !lines.get(1).contains("build=") && lines.get(1).contains("screen=home"));
    }

    @Test
    public void throwableFormWritesTheStackTrace() throws IOException {
        SLog.e("t", "failed", new IllegalStateException("boom"));

        // The lines are rejoined because the stack trace spans several lines of the file.
        final String text = String.join("\n", lines());
        assertTrue(text, text.startsWith("ERROR t: failed "));
        assertTrue(text, text.contains("java.lang.IllegalStateException: boom"));
        // A frame naming this class is expected, since the exception is created inside this test
        // method.
        assertTrue(text, text.contains("at " + SlogChannelTest.class.getName()));
    }

    @Test
    public void addLoggerHandsOnTheStoredUserIdAndCustomData() throws IOException {
        config("setUserId", "user-9");
        config("setCustomDataForKey", map("key", "plan", "data", "pro"));
        // The launch's logger, which received the config calls, is dropped. A new FileLogger on
        // the same file takes its place.
        SLogConfig.sLoggers.clear();
        final FileLogger logger = new FileLogger();
        logger.init(activity);
        SLogConfig.addLogger(logger);
        SLog.i("t", "late");

        final List<String> lines = lines();
        assertEquals(1, lines.size());
        // One line carrying user-9 and plan=pro shows that addLogger gives the stored user id and
        // custom data to a logger that never saw the config calls.
        assertTrue(lines.get(0), lines.get(0).contains(" user=user-9 ") && lines.get(0).contains("plan=pro"));
    }

    private void log(final String level, final String tag, final String message) {
        send("useLogger", map("level", level, "tag", tag, "message", message));
    }

    /**
     * The setting's name goes under "configParam" and its value under "content", which may be a
     * String, a map or null.
     */
    private void config(final String configParam, final Object content) {
        final HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("configParam", configParam);
        arguments.put("content", content);
        send("config", arguments);
    }

    // Each call must be answered once, with success and no value.
    private void send(final String method, final HashMap<String, ?> arguments) {
        final List<Object> answers = new ArrayList<>();
        activity.getFlutterView().send("slog", new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(final Object result) {
                answers.add(result);
            }

            @Override
            public void notImplemented() {
                throw new AssertionError(method + " answered notImplemented");
            }
        });
        // singletonList(null) requires exactly one success answer with a null value; no answer or
        // two answers fail.
        assertEquals(method, Collections.singletonList(null), answers);
    }

    /**
     * Pairs consecutive arguments, so ("key", "screen", "data", "home") gives {key=screen,
     * data=home}. An odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static HashMap<String, String> map(final String... keysAndValues) {
        final HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Reads the whole file each time. Files.readAllLines throws NoSuchFileException if nothing has
     * been written yet.
     */
    private List<String> lines() throws IOException {
        return Files.readAllLines(new File(activity.getFilesDir(), FileLogger.FILE_NAME).toPath());
    }
}
