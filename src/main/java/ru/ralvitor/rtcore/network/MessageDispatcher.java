/*
 * Base for protocol-specific dispatchers that read length-prefixed requests from the socket and
 * answer them through a single PcscApi instance. Subclasses implement dispatch() and use readInt
 * and readByteBuffer for framing. getApiByMethod checks that a method is served by that PcscApi.
 * mResponseSender lets subclasses send replies off the reading thread, and close() stops both it
 * and the API.
 */
package ru.ralvitor.rtcore.network;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.network.api.PcscApi;
import ru.ralvitor.rtcore.network.methodhandler.Method;
import ru.ralvitor.shared.utility.NamingThreadFactoryDecorator;

public abstract class MessageDispatcher implements Closeable {
    /**
     * Upper bound on a single read allocation; longer messages are read in pieces of this size.
     */
    private static final int READ_CHUNK_SIZE = 64 * 1024;

    @NonNull private final PcscApi mPcscApi;
    @NonNull protected final Socket mSocket;

    /**
     * Single-thread executor, so tasks submitted here run one after another in submission order.
     */
    protected final ExecutorService mResponseSender;

    public MessageDispatcher(@NonNull final Socket socket, @NonNull final Parameters parameters) {
        mResponseSender = Executors.newSingleThreadExecutor(
                NamingThreadFactoryDecorator.defaultThreadFactory("ResponseSender"));

        mSocket = Objects.requireNonNull(socket);
        mPcscApi = new PcscApi(parameters);
    }

    public abstract void dispatch() throws IOException, UnsupportedMessageException;

    @Override
    public void close() {
        mPcscApi.close();
        // shutdownNow interrupts a send in progress and discards queued ones.
        mResponseSender.shutdownNow();
    }

    @NonNull
    public Api getApiByMethod(@NonNull final Method method) throws UnsupportedMessageException {
        // Passes only when the method's API class is PcscApi itself or a supertype of it; every
        // accepted method is served by the same instance.
        if (!method.getApiClass().isAssignableFrom(mPcscApi.getClass())) {
            throw new UnsupportedMessageException("Unsupported method: " + method);
        }
        return mPcscApi;
    }

    @NonNull
    public ByteBuffer readByteBuffer(final int size) throws IOException {
        if (size < 0) {
            throw new IOException("Invalid message size: " + size);
        }
        // Example: a size of 150000 takes the chunked path as reads of 65536, 65536 and 18928
        // bytes; a size of 0 returns an empty buffer.
        if (size <= READ_CHUNK_SIZE) {
            final ByteBuffer byteBuffer = ByteBuffer.allocate(size);
            mSocket.input.readData(byteBuffer);
            return byteBuffer;
        }
        // The chunked path allocates only as bytes arrive, rather than reserving the full claimed
        // size before any data is read.
        final ByteArrayOutputStream stream = new ByteArrayOutputStream(READ_CHUNK_SIZE);
        int remaining = size;
        while (remaining > 0) {
            final ByteBuffer chunk = ByteBuffer.allocate(Math.min(remaining, READ_CHUNK_SIZE));
            mSocket.input.readData(chunk);
            // Copies the whole chunk capacity, so this relies on readData having filled the chunk.
            stream.write(chunk.array(), 0, chunk.capacity());
            remaining -= chunk.capacity();
        }
        return ByteBuffer.wrap(stream.toByteArray());
    }

    public int readInt() throws IOException {
        final ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        mSocket.input.readData(byteBuffer);
        // Absolute read of bytes 0 to 3 in big-endian order, whatever the buffer position is after
        // readData.
        return byteBuffer.getInt(0);
    }
}
