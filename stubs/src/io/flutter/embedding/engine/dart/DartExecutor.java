// Stands in for the Flutter embedding (io.flutter.embedding.engine.dart.DartExecutor): runs no Dart; it owns the
// in-process messenger whose other end (DartMessenger.getPeer()) plays the Dart side.
package io.flutter.embedding.engine.dart;

import androidx.annotation.NonNull;
import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
  private final DartMessenger messenger = new DartMessenger();

  @NonNull
  public BinaryMessenger getBinaryMessenger() {
    return messenger;
  }
}
