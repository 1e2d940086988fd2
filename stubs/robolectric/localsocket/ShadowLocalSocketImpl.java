// Stand-in for the Android host's AF_UNIX stream sockets, which Robolectric lacks (LocalSocketImpl
// is native there): LocalServerSocket and LocalSocket connect in memory by name, and a socket's
// FileDescriptor stays usable after ParcelFileDescriptor.dup (ShadowSocketParcelFileDescriptor) and
// through new LocalSocket(FileDescriptor).
package localsocket;

import android.net.LocalSocketAddress;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

@Implements(className = "android.net.LocalSocketImpl", isInAndroidSdk = false)
public class ShadowLocalSocketImpl {
    /** Bound names, like the abstract socket namespace. */
    private static final Map<String, Listener> NAMES = new HashMap<>();
    /** Each descriptor holds one reference to its end of a connection. */
    private static final Map<FileDescriptor, End> DESCRIPTORS = new HashMap<>();

    private FileDescriptor fd;
    /** As on Android, a socket made around a given descriptor does not close it. */
    private boolean fdCreatedInternally;
    private Listener listener;

    @Implementation
    protected void __constructor__(FileDescriptor fd) {
        this.fd = fd;
    }

    @Implementation
    protected void create(int sockType) throws IOException {
        if (fd != null) {
            throw new IOException("LocalSocketImpl already has an fd");
        }
        fd = new FileDescriptor();
        fdCreatedInternally = true;
    }

    @Implementation
    protected void bind(LocalSocketAddress address) throws IOException {
        // The address's namespace is ignored, so one name means the same socket whether abstract,
        // reserved or filesystem; Android keeps those namespaces apart.
        synchronized (NAMES) {
            if (NAMES.containsKey(address.getName())) {
                throw new IOException("Address already in use: " + address.getName());
            }
            listener = new Listener(address.getName());
            NAMES.put(address.getName(), listener);
        }
    }

    @Implementation
    protected void listen(int backlog) {}

    @Implementation
    protected void connect(LocalSocketAddress address, int timeout) throws IOException {
        final Listener target;
        synchronized (NAMES) {
            target = NAMES.get(address.getName());
        }
        if (target == null) {
            throw new IOException("Connection refused: " + address.getName());
        }
        final Pipe up = new Pipe();
        final Pipe down = new Pipe();
        register(fd, new End(down, up));
        target.offer(new End(up, down));
    }

    @Implementation
    protected void accept(@ClassName("android.net.LocalSocketImpl") Object acceptedImpl) throws IOException {
        final ShadowLocalSocketImpl accepted = Shadow.extract(acceptedImpl);
        accepted.fd = new FileDescriptor();
        accepted.fdCreatedInternally = true;
        register(accepted.fd, listener.take());
    }

    @Implementation
    protected InputStream getInputStream() throws IOException {
        final End end = end();
        // available() is not overridden here, so it always gives 0, while Android's socket input
        // stream reports the bytes waiting to be read.
        return new InputStream() {
            @Override
            public int read() throws IOException {
                final byte[] b = new byte[1];
                return read(b, 0, 1) == -1 ? -1 : b[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return end.in.read(b, off, len);
            }
        };
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        final End end = end();
        // Writes never block, because each chunk is queued without limit; on a device, a write
        // blocks once the socket's buffer is full.
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                end.out.write(b, off, len);
            }
        };
    }

    @Implementation
    protected void shutdownInput() throws IOException {
        end().in.close();
    }

    @Implementation
    protected void shutdownOutput() throws IOException {
        end().out.close();
    }

    @Implementation
    protected FileDescriptor getFileDescriptor() {
        return fd;
    }

    @Implementation
    protected void close() {
        if (listener != null) {
            listener.close();
        }
        if (fdCreatedInternally) {
            release(fd);
        }
        fd = null;
    }

    /** ParcelFileDescriptor.dup: a new descriptor for the same connection end, or null. */
    static FileDescriptor dup(FileDescriptor fd) {
        synchronized (DESCRIPTORS) {
            final End end = DESCRIPTORS.get(fd);
            if (end == null) {
                return null;
            }
            final FileDescriptor copy = new FileDescriptor();
            register(copy, end);
            return copy;
        }
    }

    /**
     * Drops the descriptor's reference; the last one closes the end, as close(2) does.
     *
     * @return false if fd is no socket descriptor of this stand-in.
     */
    static boolean release(FileDescriptor fd) {
        final End end;
        synchronized (DESCRIPTORS) {
            end = DESCRIPTORS.remove(fd);
            if (end == null || --end.references > 0) {
                return end != null;
            }
        }
        end.in.close();
        end.out.close();
        return true;
    }

    private static void register(FileDescriptor fd, End end) {
        synchronized (DESCRIPTORS) {
            ++end.references;
            DESCRIPTORS.put(fd, end);
        }
    }

    private End end() throws IOException {
        synchronized (DESCRIPTORS) {
            final End end = DESCRIPTORS.get(fd);
            if (end == null) {
                throw new IOException("socket not connected");
            }
            return end;
        }
    }

    private static final class End {
        final Pipe in;
        final Pipe out;
        int references;

        End(Pipe in, Pipe out) {
            this.in = in;
            this.out = out;
        }
    }

    /** One direction of a connection. Once closed, reads drain and then give -1, writes fail. */
    private static final class Pipe {
        private final Queue<byte[]> chunks = new ArrayDeque<>();
        private int offset;
        private boolean closed;

        synchronized void write(byte[] b, int off, int len) throws IOException {
            if (closed) {
                throw new IOException("Broken pipe");
            }
            final byte[] chunk = new byte[len];
            System.arraycopy(b, off, chunk, 0, len);
            chunks.add(chunk);
            notifyAll();
        }

        synchronized int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) {
                return 0;
            }
            while (chunks.isEmpty() && !closed) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException();
                }
            }
            final byte[] chunk = chunks.peek();
            if (chunk == null) {
                return -1;
            }
            final int n = Math.min(len, chunk.length - offset);
            System.arraycopy(chunk, offset, b, off, n);
            offset += n;
            if (offset == chunk.length) {
                chunks.remove();
                offset = 0;
            }
            return n;
        }

        synchronized void close() {
            closed = true;
            notifyAll();
        }
    }

    private static final class Listener {
        private final String name;
        private final Queue<End> pending = new ArrayDeque<>();
        private boolean closed;

        Listener(String name) {
            this.name = name;
        }

        synchronized void offer(End end) throws IOException {
            if (closed) {
                throw new IOException("Connection refused");
            }
            pending.add(end);
            notifyAll();
        }

        synchronized End take() throws IOException {
            while (pending.isEmpty()) {
                if (closed) {
                    throw new IOException("Socket closed");
                }
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException();
                }
            }
            return pending.remove();
        }

        synchronized void close() {
            closed = true;
            notifyAll();
            synchronized (NAMES) {
                NAMES.remove(name, this);
            }
        }
    }
}
