// Stand-in for ParcelFileDescriptor.dup of a socket descriptor under Robolectric (its own shadow
// only copies files): the duplicate refers to the same in-memory connection end as the socket
// (see ShadowLocalSocketImpl) and keeps it open until it is closed itself.
package localsocket;

import android.os.ParcelFileDescriptor;
import android.util.CloseGuard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileDescriptor;
import java.io.IOException;

@Implements(ParcelFileDescriptor.class)
public class ShadowSocketParcelFileDescriptor extends ShadowParcelFileDescriptor {
    @RealObject
    private ParcelFileDescriptor realPfd;

    @Implementation
    protected static ParcelFileDescriptor dup(FileDescriptor orig) throws IOException {
        final FileDescriptor copy = ShadowLocalSocketImpl.dup(orig);
        return copy != null ? new ParcelFileDescriptor(copy) : ShadowParcelFileDescriptor.dup(orig);
    }

    /**
     * The framework's close would hand the descriptor to libcore, which Robolectric cannot do for
     * a socket; a socket duplicate is released here instead.
     */
    @Implementation
    @Override
    protected void close() throws IOException {
        if (ShadowLocalSocketImpl.release(ReflectionHelpers.getField(realPfd, "mFd"))) {
            ReflectionHelpers.setField(realPfd, "mClosed", true);
            ReflectionHelpers.<CloseGuard>getField(realPfd, "mGuard").close();
        } else {
            super.close();
        }
    }
}
