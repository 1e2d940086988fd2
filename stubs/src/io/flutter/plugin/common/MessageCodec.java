// Stands in for the Flutter embedding (io.flutter.plugin.common.MessageCodec).
package io.flutter.plugin.common;

import androidx.annotation.Nullable;
import java.nio.ByteBuffer;

public interface MessageCodec<T> {
  @Nullable
  ByteBuffer encodeMessage(@Nullable T message);

  @Nullable
  T decodeMessage(@Nullable ByteBuffer message);
}
