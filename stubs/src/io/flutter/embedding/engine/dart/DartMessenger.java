// Stands in for the Flutter embedding (io.flutter.embedding.engine.dart.DartMessenger): one end of an in-process
// message link. The app's end (DartExecutor.getBinaryMessenger()) sends to the Dart end; getPeer() is the Dart end,
// used by the console and tests: its send reaches the handlers the app registered, and its setMessageHandler
// receives what the app sends to Dart (e.g. event sink events). As in Flutter, a message or reply buffer's
// position is its length; the receiver gets a fresh buffer positioned at 0. Delivery is synchronous.
package io.flutter.embedding.engine.dart;

import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DartMessenger implements BinaryMessenger {
  private static final String TAG = "DartMessenger";
  private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
  private final DartMessenger peer;

  DartMessenger() {
    peer = new DartMessenger(this);
  }

  private DartMessenger(DartMessenger peer) {
    this.peer = peer;
  }

  /** The other end of the link: for the app's messenger, the Dart side. */
  @NonNull
  public DartMessenger getPeer() {
    return peer;
  }

  @Override
  public void send(@NonNull String channel, @Nullable ByteBuffer message) {
    send(channel, message, null);
  }

  @Override
  public void send(
      @NonNull String channel, @Nullable ByteBuffer message, @Nullable BinaryReply callback) {
    peer.receive(channel, copy(message), callback);
  }

  @Override
  public void setMessageHandler(@NonNull String channel, @Nullable BinaryMessageHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  private void receive(String channel, ByteBuffer message, BinaryReply callback) {
    AtomicBoolean replied = new AtomicBoolean(false);
    BinaryReply reply =
        r -> {
          if (replied.getAndSet(true)) {
            throw new IllegalStateException("Reply already submitted");
          }
          if (callback != null) {
            callback.reply(copy(r));
          }
        };
    BinaryMessageHandler handler = handlers.get(channel);
    if (handler == null) {
      reply.reply(null);
      return;
    }
    try {
      handler.onMessage(message, reply);
    } catch (Exception e) {
      Log.e(TAG, "Uncaught exception in binary message listener", e);
      if (!replied.get()) {
        reply.reply(null);
      }
    }
  }

  private static ByteBuffer copy(ByteBuffer buffer) {
    if (buffer == null) {
      return null;
    }
    ByteBuffer source = buffer.duplicate();
    source.flip();
    ByteBuffer copy = ByteBuffer.allocateDirect(source.remaining());
    copy.put(source);
    copy.flip();
    return copy;
  }
}
