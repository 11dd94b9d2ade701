// Stand-in for Flutter's Android embedding (io.flutter.app.FlutterActivity), which no registry
// reachable here serves. It has no Dart engine and no view: it is an Activity whose messenger
// carries method-channel calls to the handlers that plug-ins register through registrarFor.
package io.flutter.app;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

/**
 * An Activity that hosts Flutter plug-ins and the messenger that the Dart side sends its calls on.
 */
public class FlutterActivity extends Activity implements PluginRegistry {
  private final BinaryMessenger messenger = new BinaryMessenger();

  /**
   * Returns the messenger that the Dart side sends its calls on, as Flutter's view does.
   *
   * @return this activity's messenger.
   */
  public BinaryMessenger getFlutterView() {
    return messenger;
  }

  @Override
  public Registrar registrarFor(final String pluginKey) {
    return new Registrar() {
      @Override
      public BinaryMessenger messenger() {
        return messenger;
      }

      @Override
      public Context activeContext() {
        return FlutterActivity.this;
      }
    };
  }
}
