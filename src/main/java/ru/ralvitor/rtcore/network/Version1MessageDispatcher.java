/*
 * Serves protocol version 1 one call at a time. Each dispatch() reads a 4-byte call type, a 4-byte
 * length and the call body, then runs the call on the matching API. It blocks until the result has
 * been written back as a length-prefixed message. No call id is carried, so replies match requests
 * purely by order.
 */
package ru.ralvitor.rtcore.network;

import androidx.annotation.NonNull;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.network.methodhandler.Method;
import ru.ralvitor.rtcore.network.methodhandler.MethodHandler;
import ru.ralvitor.shared.utility.Logger;

class Version1MessageDispatcher extends MessageDispatcher {

    public Version1MessageDispatcher(@NonNull final Socket socket,
                                     @NonNull final Parameters parameters) {
        super(socket, parameters);
    }

    @Override
    public void dispatch() throws IOException, UnsupportedMessageException {
        final int callType = readInt();
        final ByteBuffer byteBuffer = readByteBuffer(readInt());

        // forNumber returns null for a number the enum doesn't define; that case is rejected here.
        final PcscCall.Call.CallType type = PcscCall.Call.CallType.forNumber(callType);
        if (type == null) {
            throw new UnsupportedMessageException("Call type is null");
        }

        final Method method = Method.fromCallType(type);
        final Api api = getApiByMethod(method);

        final Future<? extends MessageLite> future =
                api.processMethodCall(method, ByteString.copyFrom(byteBuffer));
        try {
            // Blocking on get() means the next request is not read until this reply has been
            // written.
            sendResult(future.get());
        } catch (ExecutionException | InterruptedException e) {
            if (e instanceof InterruptedException) {
                // The flag is restored so NetworkClient's loop stops after this failure reply has
                // been sent.
                Thread.currentThread().interrupt();
                Logger.d(getClass().getName(), () -> "InterruptedException");
            }

            // The handler is built from a fresh copy of the body only to produce a failed result
            // with its default error code.
            final MethodHandler methodHandler =
                    api.makeMethodHandler(method, ByteString.copyFrom(byteBuffer));
            sendResult(methodHandler.buildFailedResult(methodHandler.getDefaultErrorCode()));
        }
    }

    private void sendResult(@NonNull final MessageLite result) {
        final ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.putInt(0, result.getSerializedSize());
        try {
            mSocket.output.write(byteBuffer.array());
            result.writeTo(mSocket.output);
        } catch (IOException e) {
            // Write failures are only logged; the caller of dispatch() is not told.
            Logger.e(getClass().getName(), e::getMessage);
        }
    }
}
