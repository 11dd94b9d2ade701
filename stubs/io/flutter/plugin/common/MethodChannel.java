// Stand-in for Flutter's Android embedding (io.flutter.plugin.common.MethodChannel), which no
// registry reachable here serves. Only the members that the project calls.
package io.flutter.plugin.common;

/**
 * A named channel that the Dart side calls methods on.
 */
public class MethodChannel {
  private final BinaryMessenger messenger;
  private final String name;

  /**
   * @param messenger the messenger that carries the channel's calls.
   * @param name      the channel name.
   */
  public MethodChannel(final BinaryMessenger messenger, final String name) {
    this.messenger = messenger;
    this.name = name;
  }

  /**
   * Sets the handler of this channel's calls.
   *
   * @param handler the handler.
   */
  public void setMethodCallHandler(final MethodCallHandler handler) {
    messenger.setMethodCallHandler(name, handler);
  }

  /**
   * Handles the calls sent on a channel.
   */
  public interface MethodCallHandler {
    /**
     * @param call   the call.
     * @param result where the answer goes.
     */
    void onMethodCall(MethodCall call, Result result);
  }

  /**
   * The answer to a call.
   */
  public interface Result {
    /**
     * Answers the call with a result.
     *
     * @param result the result, or null.
     */
    void success(Object result);

    /**
     * Answers that the method is not implemented.
     */
    void notImplemented();
  }
}
