// Stands in for the Flutter embedding (io.flutter.embedding.engine.renderer.FlutterRenderer): hands out
// SurfaceTextures under increasing ids; nothing draws them.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import androidx.annotation.NonNull;
import io.flutter.view.TextureRegistry;
import java.util.concurrent.atomic.AtomicLong;

public class FlutterRenderer implements TextureRegistry {
  private final AtomicLong nextTextureId = new AtomicLong(0L);

  @NonNull
  @Override
  public SurfaceTextureEntry createSurfaceTexture() {
    SurfaceTexture surfaceTexture = new SurfaceTexture(0);
    surfaceTexture.detachFromGLContext();
    long id = nextTextureId.getAndIncrement();
    return new SurfaceTextureEntry() {
      @NonNull
      @Override
      public SurfaceTexture surfaceTexture() {
        return surfaceTexture;
      }

      @Override
      public long id() {
        return id;
      }

      // Only releases the SurfaceTexture, whereas Flutter's renderer also unregisters the texture
      // from the engine.
      @Override
      public void release() {
        surfaceTexture.release();
      }
    };
  }
}
