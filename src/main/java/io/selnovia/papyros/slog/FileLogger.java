package io.selnovia.papyros.slog;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * FileLogger appends each message, with the current user id and custom data, to a file in the app's files directory.
 */

public class FileLogger implements SLogger {
    /**
     * The name of the log file in the app's files directory.
     */
    public static final String FILE_NAME = "slog.log";
    private static final String TAG = "FileLogger";
    private static final String ANONYMOUS = "Anonymous";
    private final Map<String, String> customData = Collections.synchronizedMap(new TreeMap<String, String>());
    private volatile String userId = ANONYMOUS;
    private File file;

    @Override
    public void log(final Level level, final String tag, final String message) {
        write(line(level, tag, message));
    }

    @Override
    public void log(final Level level, final String tag, final String message, final Throwable throwable) {
        write(line(level, tag, message) + Log.getStackTraceString(throwable));
    }

    @Override
    public void init(final Context context) {
        file = new File(context.getFilesDir(), FILE_NAME);
    }

    @Override
    public void removeCustomData(final String key) {
        customData.remove(key);
    }

    @Override
    public void setCustomData(final String key, final String data) {
        customData.put(key, data);
    }

    @Override
    public void setCustomData(final Map<String, String> data) {
        customData.putAll(data);
    }

    @Override
    public void setUserId(final String userId) {
        this.userId = userId;
    }

    /**
     * Put the user id back to anonymous. The custom data stays.
     */
    @Override
    public void reset() {
        userId = ANONYMOUS;
    }

    private String line(final Level level, final String tag, final String message) {
        return level + " " + tag + ": " + message + " user=" + userId + " data=" + customData + "\n";
    }

    // Failures go to logcat through Log, not SLog, which would call this logger again.
    private synchronized void write(final String text) {
        try (final Writer out = new FileWriter(file, true)) {
            out.write(text);
        } catch (IOException err) {
            Log.e(TAG, "Unable to write " + file, err);
        }
    }
}
