package io.selnovia.papyros.slog;

import android.util.Log;

import io.selnovia.papyros.slog.SLogger.Level;

import java.util.Map;

import static io.selnovia.papyros.slog.SLogger.Level.DEBUG;
import static io.selnovia.papyros.slog.SLogger.Level.ERROR;
import static io.selnovia.papyros.slog.SLogger.Level.INFO;
import static io.selnovia.papyros.slog.SLogger.Level.WARN;

/**
 * SLog forwards logging messages to configured loggers in SLogConfig.
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class SLog {
    // SLog is static-only. Throwing here also stops reflective instantiation.
    private SLog() {
        throw new RuntimeException();
    }

    // Each level writes to Android logcat first, then to every logger in SLogConfig.sLoggers. With
    // no loggers configured, only logcat receives the message.
    public static void d(final String tag, final String message) {
        Log.d(tag, message);
        log(DEBUG, tag, message);
    }

    public static void d(final String tag, final String message, final Throwable throwable) {
        Log.d(tag, message, throwable);
        log(DEBUG, tag, message, throwable);
    }

    public static void e(final String tag, final String message) {
        Log.e(tag, message);
        log(ERROR, tag, message);
    }

    public static void e(final String tag, final String message, final Throwable throwable) {
        Log.e(tag, message, throwable);
        log(ERROR, tag, message, throwable);
    }

    public static void i(final String tag, final String message) {
        Log.i(tag, message);
        log(INFO, tag, message);
    }

    public static void i(final String tag, final String message, final Throwable throwable) {
        Log.i(tag, message, throwable);
        log(INFO, tag, message, throwable);
    }

    public static void w(final String tag, final String message) {
        Log.w(tag, message);
        log(WARN, tag, message);
    }

    public static void w(final String tag, final String message, final Throwable throwable) {
        Log.w(tag, message, throwable);
        log(WARN, tag, message, throwable);
    }

    // Loggers are called in the order they were added. An exception from one logger skips the
    // loggers after it.
    private static void log(final Level level, final String tag, final String message) {
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.log(level, tag, message);
        }
    }

    private static void log(final Level level, final String tag, final String message, final Throwable throwable) {
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.log(level, tag, message, throwable);
        }
    }

    /**
     * Remove custom data by key on all configured SLoggers.
     *
     * @param key   the specified key to identify the custom data.
     */
    public static void removeCustomData(final String key) {
        // This only forwards to current loggers. SLogConfig's stored custom data keeps the key, so
        // a logger added later still receives it.
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.removeCustomData(key);
        }
    }

    /**
     * Set String custom data by key on all configured SLoggers.
     *
     * @param key   the specified key to identify the custom data.
     * @param data  the string data.
     */
    public static void setCustomData(final String key, final String data) {
        // The value is not stored in SLogConfig. Loggers added afterwards through addLogger will
        // not receive it.
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.setCustomData(key, data);
        }
    }

    /**
     * Set custom data Map on all configured loggers.
     *
     * @param data  the data.
     */
    public static void setCustomData(final Map<String, String> data) {
        // This is forwarded as-is to each logger and is not merged into SLogConfig's stored map.
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.setCustomData(data);
        }
    }

    /**
     * Set user id on all configured loggers.
     *
     * @param userId    the user id.
     */
    public static void setUserId(final String userId) {
        // SLogConfig's stored user id is unchanged. Loggers added later still get the previous
        // value.
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.setUserId(userId);
        }
    }

    /**
     * Reset all configured loggers.
     */
    public static void reset() {
        // This calls each logger's own reset and does not touch the user id or data SLogConfig
        // replays to new loggers.
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.reset();
        }
    }
}
