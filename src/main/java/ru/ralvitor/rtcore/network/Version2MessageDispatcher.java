/*
 * Serves protocol version 2, where every frame is a length-prefixed Message carrying an id, a type
 * and a body. dispatch() reads one frame. A Close message notifies listeners, which NetworkClient
 * uses to end its session. A Call message is started on the API without waiting, and its result is
 * sent later on the response sender thread, tagged with the request's id. Several calls can
 * therefore be in flight, and replies go out in completion order rather than request order.
 */
package ru.ralvitor.rtcore.network;

import androidx.annotation.NonNull;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscMessage;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.network.methodhandler.Method;
import ru.ralvitor.rtcore.network.methodhandler.MethodHandler;
import ru.ralvitor.shared.utility.Logger;

class Version2MessageDispatcher extends MessageDispatcher {

    /**
     * Static, so the ids of result messages come from one counter shared by every version 2
     * connection in the process: unique across the process, but not consecutive within one
     * connection.
     */
    @NonNull private static final AtomicLong gSequenceNumber = new AtomicLong();

    public interface Listener {
        void onScardReleaseContext();
    }

    @NonNull
    private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();

    public Version2MessageDispatcher(@NonNull final Socket socket,
                                     @NonNull final Parameters parameters) {
        super(socket, parameters);
    }

    public void addListener(@NonNull final Listener listener) {
        mListeners.add(Objects.requireNonNull(listener));
    }

    @Override
    public void dispatch() throws IOException, UnsupportedMessageException {
        final ByteBuffer byteBuffer = readByteBuffer(readInt());
        final PcscMessage.Message message = PcscMessage.Message.parseFrom(byteBuffer.array());

        if (PcscMessage.Message.MessageType.Close == message.getType()) {
            scardReleaseContext();
            // Returns without reading more; the loop ends once the listener has interrupted the
            // thread.
            return;
        }

        // Any type other than Close and Call, Result included, is rejected and ends the session
        // through NetworkClient's catch.
        if (PcscMessage.Message.MessageType.Call != message.getType()) {
            throw new UnsupportedMessageException("Unsupported message type: " + message.getType());
        }

        final PcscCall.Call call = PcscCall.Call.parseFrom(message.getBody());
        final Method method = Method.fromCallType(call.getType());

        final CompletableFuture<? extends MessageLite> future =
                getApiByMethod(method).processMethodCall(method, call.getBody());

        // The handler is built now, on the reading thread, so the failure path only needs the body
        // already parsed.
        final MethodHandler methodHandler =
                getApiByMethod(method).makeMethodHandler(method, call.getBody());

        // Runs on the single mResponseSender thread, so completion handlers never write at the
        // same time, and the reading thread moves on to the next message at once.
        future.whenCompleteAsync((result, throwable) -> {
            // A null result without a throwable is also answered with the failed result.
            if (result != null && throwable == null) {
                sendResult(message.getId(), result);
            } else {
                if (throwable != null) {
                    throwable.printStackTrace();
                }

                // The reply carries the request's id so the client can match it; a failure is
                // reported with the handler's default error code.
                sendResult(message.getId(),
                        methodHandler.buildFailedResult(methodHandler.getDefaultErrorCode()));
            }
        }, mResponseSender);
    }

    private void scardReleaseContext() {
        for (final Listener listener : mListeners) {
            listener.onScardReleaseContext();
        }
    }

    private void sendResult(final long callId, @NonNull final MessageLite body) {
        final PcscResult.Result.Builder resultBuilder = PcscResult.Result.newBuilder();
        resultBuilder.setCallId(callId);
        // The call id and serialized body form a Result, which is itself wrapped as the body of an
        // outer Message of type Result.
        resultBuilder.setBody(body.toByteString());

        final PcscResult.Result result = resultBuilder.build();

        final PcscMessage.Message.Builder messageBuilder = PcscMessage.Message.newBuilder();
        messageBuilder.setId(gSequenceNumber.getAndIncrement());
        messageBuilder.setType(PcscMessage.Message.MessageType.Result);
        messageBuilder.setBody(result.toByteString());

        final PcscMessage.Message message = messageBuilder.build();

        final ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.putInt(0, message.getSerializedSize());

        try {
            // The lock keeps the 4-byte length and its message adjacent on the stream against any
            // other writer that locks the same stream.
            synchronized (mSocket.output) {
                mSocket.output.write(byteBuffer.array());
                message.writeTo(mSocket.output);
            }
        } catch (IOException e) {
            // A write failure is only logged; the client gets no reply for that call.
            Logger.e(getClass().getName(), e::getMessage);
        }
    }
}
