// Stands in for CameraX's androidx.camera.core.ImageInfo (served only from Google's own Maven): a frame's timestamp.
package androidx.camera.core;

public interface ImageInfo {
  long getTimestamp();
}
