// Stand-in for Flutter's Android embedding (io.flutter.plugin.common.PluginRegistry), which no
// registry reachable here serves. Only the members that the project calls.
package io.flutter.plugin.common;

import android.content.Context;

/**
 * Hands each plug-in a Registrar that gives it the messenger and context it registers with.
 */
public interface PluginRegistry {
  /**
   * Returns a Registrar for the plug-in with the given key.
   *
   * @param pluginKey the plug-in's unique key, by convention its class name.
   * @return the plug-in's Registrar.
   */
  Registrar registrarFor(String pluginKey);

  /**
   * What a plug-in registers itself with.
   */
  interface Registrar {
    /**
     * @return the messenger that method channels are set up on.
     */
    BinaryMessenger messenger();

    /**
     * @return the current Activity, or the application's context where none is shown.
     */
    Context activeContext();
  }
}
