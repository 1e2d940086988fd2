// Stands in for the Flutter embedding (io.flutter.plugin.common.BinaryMessenger).
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.nio.ByteBuffer;

/**
 * Unlike Flutter's interface, no overload here takes a TaskQueue.
 */
public interface BinaryMessenger {
  void send(@NonNull String channel, @Nullable ByteBuffer message);

  void send(@NonNull String channel, @Nullable ByteBuffer message, @Nullable BinaryReply callback);

  void setMessageHandler(@NonNull String channel, @Nullable BinaryMessageHandler handler);

  interface BinaryMessageHandler {
    void onMessage(@Nullable ByteBuffer message, @NonNull BinaryReply reply);
  }

  interface BinaryReply {
    void reply(@Nullable ByteBuffer reply);
  }
}
