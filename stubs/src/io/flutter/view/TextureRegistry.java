// Stands in for the Flutter embedding (io.flutter.view.TextureRegistry).
package io.flutter.view;

import android.graphics.SurfaceTexture;
import androidx.annotation.NonNull;

/**
 * Unlike Flutter's TextureRegistry, this stub offers only createSurfaceTexture and has no
 * registerSurfaceTexture.
 */
public interface TextureRegistry {
  @NonNull
  SurfaceTextureEntry createSurfaceTexture();

  interface SurfaceTextureEntry {
    @NonNull
    SurfaceTexture surfaceTexture();

    long id();

    void release();
  }
}
