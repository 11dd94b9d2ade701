/*
 * Hands the registry's Registrar for the key "io.selnovia.papyros.slog.SlogPlugin" to
 * SlogPlugin.registerWith, the single plug-in registered here.
 */
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;
import io.selnovia.papyros.slog.SlogPlugin;

/**
 * Generated file. Registers the app's plug-ins.
 */
public final class GeneratedPluginRegistrant {
  public static void registerWith(final PluginRegistry registry) {
    SlogPlugin.registerWith(registry.registrarFor("io.selnovia.papyros.slog.SlogPlugin"));
  }
}
