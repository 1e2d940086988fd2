// Stands in for the Flutter embedding (io.flutter.plugin.common.BasicMessageChannel): decodes incoming messages
// with the codec, hands them to the handler and encodes its reply.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BasicMessageChannel<T> {
  @NonNull private final BinaryMessenger messenger;
  @NonNull private final String name;
  @NonNull private final MessageCodec<T> codec;

  public BasicMessageChannel(
      @NonNull BinaryMessenger messenger, @NonNull String name, @NonNull MessageCodec<T> codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  public void setMessageHandler(@Nullable final MessageHandler<T> handler) {
    messenger.setMessageHandler(
        name,
        handler == null
            ? null
            : (message, reply) ->
                handler.onMessage(
                    codec.decodeMessage(message),
                    r -> reply.reply(codec.encodeMessage(r))));
  }

  public interface MessageHandler<T> {
    void onMessage(@Nullable T message, @NonNull Reply<T> reply);
  }

  public interface Reply<T> {
    void reply(@Nullable T reply);
  }
}
