/*
 * Test side of the camera stand-in (StandInCamera), for tests and the console's "device camera frame <image file>":
 * shows the picture in an image file to the camera as its next frame.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

public final class CameraFrames {
    /** The stand-in camera runs at 15 frames a second: this much time passes before each frame. */
    private static final Duration FRAME_INTERVAL = Duration.ofMillis(67);

    private CameraFrames() {
    }

    /**
     * Shows the picture as the next frame, waits until the analyzer is done with it, then runs what that posted to
     * the main thread. Returns false when the frame reached no analyzer.
     */
    public static boolean show(File imageFile) throws InterruptedException {
        Bitmap picture = BitmapFactory.decodeFile(imageFile.getPath());
        if (picture == null || !imageFile.isFile()) {
            throw new IllegalArgumentException("not an image file: " + imageFile);
        }
        shadowOf(Looper.getMainLooper()).idleFor(FRAME_INTERVAL);
        StandInCamera.Frame frame = StandInCamera.INSTANCE.capture(picture);
        if (frame == null) {
            return false;
        }
        if (!frame.awaitClosed(10_000)) {
            throw new IllegalStateException("the analyzer still holds the frame");
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }
}
