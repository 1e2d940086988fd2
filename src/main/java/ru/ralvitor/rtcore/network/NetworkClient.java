/*
 * Serves one connected local socket on its own single-thread executor. start() submits interact(),
 * which notifies listeners and performs the version handshake. It then builds a version 1 or 2
 * dispatcher and calls dispatch() until the thread is interrupted, and finally always runs
 * disconnect(). Listener callbacks run on that executor thread: onClientConnected before the
 * handshake, onClientDisconnected after the socket is closed. With version 2 the client listens
 * for the close message and stops its own executor with interruption, which ends the loop.
 */
package ru.ralvitor.rtcore.network;

import android.net.LocalSocket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.ralvitor.proto.PcscVersion;
import ru.ralvitor.rtcore.exception.ConnectionClosedException;
import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.shared.utility.Logger;

/**
 * It represents a client that connects via a socket
 * client connection process:
 * read socket (LocalSocket)
 * get protocol version
 * select message dispatcher based on version
 * dispatch messages until the thread is interrupted
 */

class NetworkClient implements Version2MessageDispatcher.Listener {

    /**
     * Same limit as in MessageDispatcher, used here only for the handshake body.
     */
    private static final int READ_CHUNK_SIZE = 64 * 1024;

    public interface Listener {
        void onClientConnected(@NonNull NetworkClient client);
        void onClientDisconnected(@NonNull NetworkClient client);
    }

    @NonNull
    private final Socket mSocket;

    @NonNull
    private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();

    @NonNull private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set on the interact thread once the version is known; it stays null if the handshake fails,
     * which disconnect() checks.
     */
    @Nullable private MessageDispatcher mMessageDispatcher;

    @NonNull
    private final Parameters mParameters;

    public NetworkClient(
            @NonNull final LocalSocket localSocket, @NonNull final Parameters parameters)
            throws IOException {
        mSocket = new Socket(localSocket);
        mParameters = Objects.requireNonNull(parameters);
    }

    public void addListener(@NonNull final Listener listener) {
        mListeners.add(Objects.requireNonNull(listener));
    }

    @NonNull
    public Socket getSocket() {
        return mSocket;
    }

    @Override
    public void onScardReleaseContext() {
        // Runs on the interact() thread: shutdownNow() interrupts it, so the dispatch loop ends.
        mExecutor.shutdownNow();
    }

    /**
     * shutdown() only refuses new tasks. Unlike onScardReleaseContext, it does not interrupt a
     * running interact(), so the dispatch loop goes on until it fails or is interrupted.
     */
    public void shutdown() {
        mExecutor.shutdown();
    }

    /**
     * Call after addListener: onClientConnected is the first thing interact() does, so a listener
     * added later can miss it.
     */
    public void start() {
        mExecutor.submit(this::interact);
    }

    private void interact() {
        Thread.currentThread().setName(getClass().getName() + " " + Thread.currentThread().getName());

        try {
            for (final Listener listener : mListeners) {
                listener.onClientConnected(this);
            }

            final int protocolVersion = matchProtocolVersion();
            switch (protocolVersion) {
                case 1:
                    mMessageDispatcher = new Version1MessageDispatcher(mSocket, mParameters);
                    break;
                case 2:
                    mMessageDispatcher = new Version2MessageDispatcher(mSocket, mParameters);
                    ((Version2MessageDispatcher)mMessageDispatcher).addListener(this);
                    break;
                default:
                    // Not reached with the current matchProtocolVersion, which returns only 1 or
                    // 2.
                    throw new RuntimeException("Unsupported protocol version: " + protocolVersion);
            }

            // Each dispatch() handles one incoming message; an IOException or unsupported message
            // leaves the loop through the catch blocks.
            while (!Thread.currentThread().isInterrupted()) {
                mMessageDispatcher.dispatch();
            }
        } catch (ConnectionClosedException e) {
            // A closed connection is logged at info level as an ordinary end of session; any other
            // exception is printed.
            Logger.i(getClass().getName(), e::getMessage);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            disconnect();
        }
    }

    /**
     * Handshake: the client sends a 4-byte socket type that must be 0, a 4-byte length and a
     * serialized Version. The server replies with a 4-byte length and its own Version. A proposal
     * other than 1 or 2 is answered and served as 2; for example, a client asking for 5 gets 2
     * back.
     */
    private int matchProtocolVersion() throws IOException, UnsupportedMessageException {
        final int SUPPORTED_VERSION = 2;

        final ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        mSocket.input.readData(byteBuffer);

        final int socketType = byteBuffer.getInt(0);
        if (socketType != 0) {
            throw new UnsupportedMessageException("Unsupported socket type: " + socketType);
        }

        // The same buffer is reused for the body length, overwriting the socket type.
        mSocket.input.readData(byteBuffer);
        final byte[] body = readBody(byteBuffer.getInt(0));
        int version = PcscVersion.Version.parseFrom(body).getVersion();

        if (version != 1 && version != 2) {
            version = SUPPORTED_VERSION;
        }

        final PcscVersion.Version.Builder versionBuilder = PcscVersion.Version.newBuilder();
        versionBuilder.setVersion(version);
        final PcscVersion.Version serverVersion = versionBuilder.build();

        // Absolute put overwrites the same 4 bytes with the reply length in big-endian order.
        byteBuffer.putInt(0, serverVersion.getSerializedSize());
        mSocket.output.write(byteBuffer.array());
        serverVersion.writeTo(mSocket.output);

        return version;
    }

    @NonNull
    private byte[] readBody(final int size) throws IOException {
        if (size < 0) {
            throw new IOException("Invalid message size: " + size);
        }
        // Initial capacity is capped, so a small body doesn't reserve 64K and a large claimed size
        // isn't allocated before its data arrives.
        final ByteArrayOutputStream stream =
                new ByteArrayOutputStream(Math.min(size, READ_CHUNK_SIZE));
        int remaining = size;
        while (remaining > 0) {
            final ByteBuffer chunk = ByteBuffer.allocate(Math.min(remaining, READ_CHUNK_SIZE));
            mSocket.input.readData(chunk);
            stream.write(chunk.array(), 0, chunk.capacity());
            remaining -= chunk.capacity();
        }
        return stream.toByteArray();
    }

    /**
     * Runs once at the end of interact(), from the finally block, whether the session ended
     * normally or with an error.
     */
    private void disconnect() {
        Logger.v(getClass().getName(), () -> ">disconnect");
        shutdown();
        if (mMessageDispatcher != null) {
            mMessageDispatcher.close();
        }
        try {
            try {
                // Input is shut down first and close() sits in finally, so the socket is closed
                // even if shutdownInput throws; either failure is only logged.
                mSocket.socket.shutdownInput();
            }
            finally {
                mSocket.close();
            }
        } catch (IOException e) {
            Logger.w(getClass().getName(), e::getMessage);
        }
        // Listeners hear of the disconnect only after the socket is closed, so the server drops
        // the client once teardown is complete.
        for (final Listener listener : mListeners) {
            listener.onClientDisconnected(this);
        }
        Logger.v(getClass().getName(), () -> "<disconnect");
    }
}
