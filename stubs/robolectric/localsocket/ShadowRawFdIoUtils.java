// Stand-in for the kernel's table of raw descriptor numbers, which Robolectric lacks (its sockets
// are in memory, see ShadowLocalSocketImpl, and their descriptors carry no number): taking the raw
// number out of a descriptor (ParcelFileDescriptor.detachFd) hands out a fresh number that leads
// back to the same descriptor, as a native user of the number would find it.
package localsocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIoUtils;

import java.io.FileDescriptor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@Implements(className = "libcore.io.IoUtils", isInAndroidSdk = false)
public class ShadowRawFdIoUtils extends ShadowIoUtils {
    private static final AtomicInteger NEXT = new AtomicInteger(1000);
    private static final Map<Integer, FileDescriptor> TABLE = new ConcurrentHashMap<>();

    @Implementation
    protected static int acquireRawFd(FileDescriptor fd) {
        final int number = NEXT.getAndIncrement();
        TABLE.put(number, fd);
        return number;
    }

    /**
     * The descriptor behind a raw number; the number is given up, as by close(2).
     */
    public static FileDescriptor take(int number) {
        final FileDescriptor fd = TABLE.remove(number);
        if (fd == null) {
            throw new IllegalArgumentException("Bad file descriptor " + number);
        }
        return fd;
    }
}
