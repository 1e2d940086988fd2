// Stands in for CameraX's androidx.camera.core.ImageProxy (androidx.camera is served only from Google's own Maven):
// the members MediaPipePlugin reads from an analysed frame.
package androidx.camera.core;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
  @Override
  void close();

  int getWidth();

  int getHeight();

  @NonNull
  PlaneProxy[] getPlanes();

  @NonNull
  ImageInfo getImageInfo();

  @NonNull
  Bitmap toBitmap();

  interface PlaneProxy {
    int getRowStride();

    int getPixelStride();

    @NonNull
    ByteBuffer getBuffer();
  }
}
