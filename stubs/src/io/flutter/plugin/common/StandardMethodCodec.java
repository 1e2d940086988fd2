// Stands in for the Flutter embedding (io.flutter.plugin.common.StandardMethodCodec): method calls and result
// envelopes over a StandardMessageCodec, in Flutter's binary layout.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StandardMethodCodec implements MethodCodec {
  public static final StandardMethodCodec INSTANCE =
      new StandardMethodCodec(StandardMessageCodec.INSTANCE);
  private final StandardMessageCodec messageCodec;

  public StandardMethodCodec(@NonNull StandardMessageCodec messageCodec) {
    this.messageCodec = messageCodec;
  }

  @NonNull
  @Override
  public ByteBuffer encodeMethodCall(@NonNull MethodCall methodCall) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    messageCodec.writeValue(stream, methodCall.method);
    messageCodec.writeValue(stream, methodCall.arguments);
    return toBuffer(stream);
  }

  @NonNull
  @Override
  public MethodCall decodeMethodCall(@NonNull ByteBuffer methodCall) {
    methodCall.order(ByteOrder.nativeOrder());
    Object method = messageCodec.readValue(methodCall);
    Object arguments = messageCodec.readValue(methodCall);
    if (method instanceof String && !methodCall.hasRemaining()) {
      return new MethodCall((String) method, arguments);
    }
    throw new IllegalArgumentException("Method call corrupted");
  }

  @NonNull
  @Override
  public ByteBuffer encodeSuccessEnvelope(@Nullable Object result) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    stream.write(0);
    messageCodec.writeValue(stream, result);
    return toBuffer(stream);
  }

  @NonNull
  @Override
  public ByteBuffer encodeErrorEnvelope(
      @NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    stream.write(1);
    messageCodec.writeValue(stream, errorCode);
    messageCodec.writeValue(stream, errorMessage);
    // The details are written exactly as given, so a Throwable reaches writeValue and is rejected
    // with IllegalArgumentException, unlike Flutter, which writes a Throwable's stack trace as a
    // string.
    messageCodec.writeValue(stream, errorDetails);
    return toBuffer(stream);
  }

  @Nullable
  @Override
  public Object decodeEnvelope(@NonNull ByteBuffer envelope) {
    envelope.order(ByteOrder.nativeOrder());
    byte flag = envelope.get();
    if (flag == 0) {
      Object result = messageCodec.readValue(envelope);
      if (!envelope.hasRemaining()) {
        return result;
      }
    } else if (flag == 1) {
      Object code = messageCodec.readValue(envelope);
      Object message = messageCodec.readValue(envelope);
      Object details = messageCodec.readValue(envelope);
      if (code instanceof String
          && (message == null || message instanceof String)
          && !envelope.hasRemaining()) {
        throw new FlutterException((String) code, (String) message, details);
      }
    }
    throw new IllegalArgumentException("Envelope corrupted");
  }

  private static ByteBuffer toBuffer(ByteArrayOutputStream stream) {
    ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
    buffer.put(stream.toByteArray());
    return buffer;
  }
}
