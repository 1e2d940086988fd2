// Stands in for the Flutter embedding (io.flutter.plugin.common.MethodCall).
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Unlike Flutter's MethodCall, this stub has no argument, arguments or hasArgument accessors, so
 * callers read the two public fields directly.
 */
public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(@NonNull String method, @Nullable Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }
}
