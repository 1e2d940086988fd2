// Stand-in for the client side of the native rtconnection library: it gets its socket descriptor
// from SocketsStorage (open, then getSocket) as the library does through JNI, shakes hands for
// protocol version 2 and sends PC/SC calls, one reply awaited per call. close() sends Close and
// gives the scope up (SocketsStorage.close).
package ru.ralvitor.rtpcscbridge;

import android.net.LocalSocket;

import com.google.protobuf.ByteString;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import localsocket.ShadowRawFdIoUtils;
import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscMessage;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.proto.PcscVersion;

public final class NativePcscClient implements Closeable {
    private static final int VERSION = 2;

    private final long mScope;
    private final LocalSocket mSocket;
    private final DataInputStream mIn;
    private final DataOutputStream mOut;
    private long mNextId = 1;

    public NativePcscClient(long scope) throws IOException {
        if (!SocketsStorage.open(scope)) {
            throw new IOException("SocketsStorage.open failed for scope " + scope);
        }
        mScope = scope;
        mSocket = new LocalSocket(ShadowRawFdIoUtils.take(SocketsStorage.getSocket(scope)));
        mIn = new DataInputStream(mSocket.getInputStream());
        mOut = new DataOutputStream(mSocket.getOutputStream());

        final byte[] version = PcscVersion.Version.newBuilder().setVersion(VERSION).build().toByteArray();
        mOut.writeInt(0);
        mOut.writeInt(version.length);
        mOut.write(version);
        mOut.flush();
        final int answered = PcscVersion.Version.parseFrom(readFrame()).getVersion();
        if (answered != VERSION) {
            throw new IOException("Server answered protocol version " + answered);
        }
    }

    /**
     * Sends one call and returns the body of its result.
     */
    public synchronized ByteString call(PcscCall.Call.CallType type, ByteString body) throws IOException {
        final long id = mNextId++;
        final PcscCall.Call call = PcscCall.Call.newBuilder().setType(type).setBody(body).build();
        send(PcscMessage.Message.newBuilder()
                .setId(id).setType(PcscMessage.Message.MessageType.Call).setBody(call.toByteString()).build());
        while (true) {
            final PcscMessage.Message message = PcscMessage.Message.parseFrom(readFrame());
            final PcscResult.Result result = PcscResult.Result.parseFrom(message.getBody());
            if (message.getType() == PcscMessage.Message.MessageType.Result && result.getCallId() == id) {
                return result.getBody();
            }
        }
    }

    @Override
    public synchronized void close() {
        try {
            send(PcscMessage.Message.newBuilder()
                    .setId(mNextId++).setType(PcscMessage.Message.MessageType.Close).setBody(ByteString.EMPTY).build());
            mSocket.close();
        } catch (IOException ignored) {
            // The server may be gone already.
        } finally {
            SocketsStorage.close(mScope);
        }
    }

    private void send(PcscMessage.Message message) throws IOException {
        final byte[] bytes = message.toByteArray();
        mOut.writeInt(bytes.length);
        mOut.write(bytes);
        mOut.flush();
    }

    private byte[] readFrame() throws IOException {
        final byte[] frame = new byte[mIn.readInt()];
        mIn.readFully(frame);
        return frame;
    }
}
