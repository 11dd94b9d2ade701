// Stand-in for Flutter's Android embedding (io.flutter.plugin.common.MethodCall), which no
// registry reachable here serves. Only the members that the project calls.
package io.flutter.plugin.common;

import java.util.Map;

/**
 * A call from the Dart side: a method name and its arguments.
 */
public final class MethodCall {
  /**
   * The name of the called method.
   */
  public final String method;
  private final Object arguments;

  /**
   * @param method    the name of the called method.
   * @param arguments the arguments: a Map of Dart's named arguments, or null.
   */
  public MethodCall(final String method, final Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  /**
   * Returns one argument by name.
   *
   * @param key the argument name.
   * @param <T> the argument's type.
   * @return the argument, or null where there is none.
   */
  @SuppressWarnings("unchecked")
  public <T> T argument(final String key) {
    return arguments == null ? null : (T) ((Map<?, ?>) arguments).get(key);
  }
}
