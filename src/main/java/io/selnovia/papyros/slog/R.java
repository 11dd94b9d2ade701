package io.selnovia.papyros.slog;

/**
 * This class provides R values for slog
 */

public final class R {
    private R() { /* cannot be instantiated */ }
}
