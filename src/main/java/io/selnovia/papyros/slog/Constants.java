/*
 * Shared string keys for the "slog" channel: method names, configuration parameter names, and the
 * level names the plugin matches against.
 */
package io.selnovia.papyros.slog;

public interface Constants {
    String INFO = "INFO";
    String DEBUG = "DEBUG";
    String ERROR = "ERROR";
    String WARNING = "WARNING";
    String CONFIG = "config";
    String SET_USER_ID = "setUserId";
    String RESET_USER_ID = "resetUserId";
    String SET_CUSTOM_DATA = "setCustomData";
    String SET_CUSTOM_DATA_FOR_KEY = "setCustomDataForKey";
    String USE_LOGGER = "useLogger";
}
