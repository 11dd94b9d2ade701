package io.selnovia.papyros.slog;

import android.content.Context;

import java.util.Map;

/**
 * SLogger provides general logger interface to implement.
 */

@SuppressWarnings("unused")
public interface SLogger {
    /**
     * SLog maps d, i, w and e to these levels.
     */
    enum Level {
        DEBUG, INFO, WARN, ERROR
    }

    /**
     * This is called after the message has already gone to Android logcat.
     */
    void log(Level level, String tag, String message);

    /**
     * This is used by the SLog overloads that take a Throwable.
     */
    void log(Level level, String tag, String message, Throwable throwable);

    /**
     * Initialize after this logger is added.
     *
     * @param context the calling context.
     */
    void init(Context context);

    /**
     * Remove custom data by key.
     *
     * @param key the key to identify the custom data.
     */
    void removeCustomData(String key);

    /**
     * Set custom data.
     *
     * @param key  the key to identify the custom data.
     * @param data the custom data.
     */
    void setCustomData(String key, String data);

    /**
     * Set custom data Map.
     *
     * @param data the data.
     */
    void setCustomData(Map<String, String> data);

    /**
     * Set user id.
     *
     * @param userId the specified value to identify users.
     */
    void setUserId(String userId);

    /**
     * Reset logger.
     */
    void reset();
}
