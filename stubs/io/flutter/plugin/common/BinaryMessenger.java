// Stand-in for Flutter's Android embedding (io.flutter.plugin.common.BinaryMessenger), which no
// registry reachable here serves. Flutter encodes calls into bytes between Dart and Java; here the
// Dart side hands over a decoded MethodCall, as Flutter's standard codec would deliver it.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries calls sent from the Dart side to the handler set for each channel name.
 */
public class BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  /**
   * Sets the handler of calls on a channel.
   *
   * @param channel the channel name.
   * @param handler the handler.
   */
  public void setMethodCallHandler(final String channel, final MethodChannel.MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  /**
   * Delivers a call sent on a channel to its handler; with no handler, the call is answered
   * notImplemented.
   *
   * @param channel the channel name.
   * @param call    the call.
   * @param result  where the answer goes.
   */
  public void send(final String channel, final MethodCall call, final MethodChannel.Result result) {
    final MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler == null) {
      result.notImplemented();
    } else {
      handler.onMethodCall(call, result);
    }
  }
}
