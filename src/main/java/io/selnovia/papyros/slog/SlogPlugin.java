/*
 * Bridges the "slog" Flutter method channel to SLog and SLogConfig. Registration installs the
 * handler, then loads the configured loggers from the app's assets. Each call is routed by method
 * name either to configuration (user id, custom data) or to logging at a named level.
 */
package io.selnovia.papyros.slog;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;

/**
 * SlogPlugin register flutter MethodChannel based on Constants to delegate calls to SLog
 */


public class SlogPlugin implements MethodChannel.MethodCallHandler, Constants {
    /**
     * The context's assets are read for the logger list; if that fails, the failure is logged
     * rather than thrown.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "slog");
        channel.setMethodCallHandler(new SlogPlugin());
        SLogConfig.init(registrar.activeContext());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only CONFIG and USE_LOGGER are handled, and answered with success. Any other method is
        // answered with notImplemented.
        switch (call.method) {
            case CONFIG: {
                String configParam = call.argument("configParam");
                Object content = call.argument("content");
                configParam(configParam, content);
                result.success(null);
                break;
            }
            case USE_LOGGER: {
                String level = call.argument("level");
                String tag = call.argument("tag");
                String message = call.argument("message");
                useLogger(level, tag, message);
                result.success(null);
                break;
            }
            default: {
                result.notImplemented();
                break;
            }
        }
    }

    private void configParam(String configParam, Object content) {
        switch (configParam) {
            case SET_USER_ID: {
                // Goes through SLogConfig, so the id is stored and handed to loggers added later.
                SLogConfig.setUserId((String) content);
                break;
            }
            case RESET_USER_ID: {
                // Calls reset on each current logger; the id stored in SLogConfig stays unchanged.
                SLog.reset();
                break;
            }
            case SET_CUSTOM_DATA: {
                // The channel delivers maps as HashMap. This data reaches current loggers only and
                // is not stored.
                SLog.setCustomData((HashMap<String, String>) content);
                break;
            }
            case SET_CUSTOM_DATA_FOR_KEY: {
                // Expects a map with "key" and "data" entries. The pair is stored in SLogConfig
                // and also sent to current loggers.
                HashMap<String, String> map = (HashMap<String, String>) content;
                SLogConfig.setCustomData(map.get("key"), map.get("data"));
                break;
            }
        }
    }

    private void useLogger(String level, String tag, String message) {
        // A level matching none of the four cases logs nothing. A null level throws
        // NullPointerException at the switch.
        switch (level) {
            case DEBUG: {
                SLog.d(tag, message);
                break;
            }
            case INFO: {
                SLog.i(tag, message);
                break;
            }
            case WARNING: {
                SLog.w(tag, message);
                break;
            }
            case ERROR: {
                SLog.e(tag, message);
                break;
            }
        }
    }
}
