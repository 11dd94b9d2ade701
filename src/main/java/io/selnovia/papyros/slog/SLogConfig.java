package io.selnovia.papyros.slog;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SLogConfig provides initialization for configured SLoggers and global configuration, such as customData, and userId, for all SLoggers.
 */

@SuppressWarnings("WeakerAccess")
public abstract class SLogConfig {
    /**
     * This is package-visible so SLog can forward to every logger. Iteration order is insertion
     * order, and a loop over it may run while another thread adds a logger.
     */
    @SuppressWarnings("ConstantConditions")
    static Collection<SLogger> sLoggers = new CopyOnWriteArrayList<SLogger>();
    private static final String TAG = "SLogConfig";
    private static final String ANONYMOUS = "Anonymous";
    /**
     * The custom data and user id are replayed to each logger passed to addLogger.
     */
    private static Map<String, String> customData = Collections.synchronizedMap(new HashMap<String, String>());
    @SuppressWarnings("ConstantConditions")
    private static String userId = ANONYMOUS;
    private SLogConfig() {
        throw new RuntimeException();
    }

    /**
     * Add SLogger and apply the current user id and custom data to it.
     *
     * @param logger    the specified SLogger to be added.
     */
    public static void addLogger(final SLogger logger) {
        // The new logger receives the current user id and the whole custom data map, so it matches
        // loggers added earlier.
        sLoggers.add(logger);
        logger.setUserId(userId);
        logger.setCustomData(customData);
    }

    /**
     * Initializing SLog automatically.
     *
     * @param context   the specified context to initialize the logger.
     */
    public static void init(final Context context) {
        initFromFile(context);
    }

    /**
     * Remove custom data by key on all configured SLoggers.
     *
     * @param key   the specified key to identify the custom data.
     */
    private static void removeCustomData(final String key) {
        customData.remove(key);
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.removeCustomData(key);
        }
    }

    /**
     * Set custom data on all configured loggers.
     *
     * @param key   the string key that identifies the data.
     * @param data  the data.
     */
    static void setCustomData(final String key, final String data) {
        customData.put(key, data);
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.setCustomData(key, data);
        }
    }

    /**
     * Set user id on all configured loggers.
     *
     * @param userId    the user id.
     */
    static void setUserId(final String userId) {
        SLogConfig.userId = userId;
        applyUserId(userId);
    }

    private static void applyUserId(final String userId) {
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.setUserId(userId);
        }
    }

    // Loads the semicolon-separated logger class names from the "slog.loggers" asset property.
    private static void initFromFile(final Context context) {
        // If the asset is missing, the catch below only logs at debug level and no loggers are
        // configured.
        try (final InputStream in = context.getAssets().open("papyros.properties")) {
            final Properties properties = new Properties();
            properties.load(in);
            final String loggers = properties.getProperty("slog.loggers");
            if (loggers != null && !loggers.isEmpty()) {
                // For example, "a.B;c.D" yields two loggers in that order. "a.B;" yields one,
                // because split drops trailing empty strings.
                final String[] tokens = loggers.split(";");
                for (final String token : tokens) {
                    // Each class needs a public no-arg constructor and must implement SLogger, or
                    // the cast fails and only this logger is left out.
                    try {
                        final SLogger logger = (SLogger) Class.forName(token).newInstance();
                        // init runs before addLogger, so the logger is set up before it receives
                        // the user id and data.
                        logger.init(context);
                        addLogger(logger);
                    } catch (Throwable err) {
                        Log.e(TAG, "Unable to add logger " + token, err);
                    }
                }
            } else {
                Log.d(TAG, "No logger configuration found");
            }
        } catch (Throwable err) {
            Log.d(TAG, "Unable to config SLog automatically", err);
        }
    }

    /**
     * Reset the user id of all configured SLoggers to anonymous.
     */
    private static void reset() {
        // Only the loggers' user id changes. The stored userId keeps its old value.
        for (final SLogger logger : SLogConfig.sLoggers) {
            logger.setUserId(ANONYMOUS);
        }
    }
}
