/*
 * Stands in for the device's hardware renderer, which Robolectric lacks ("TextureView is not
 * supported"): once a TextureView is attached to a window it gets a SurfaceTexture, and its
 * listener hears onSurfaceTextureAvailable, as on a device after the first frame is drawn.
 */
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(TextureView.class)
public class ShadowPreviewTextureView extends ShadowTextureView {
    @RealObject
    private TextureView view;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        view.post(() -> {
            if (view.getSurfaceTexture() != null) {
                return;
            }
            SurfaceTexture texture = new SurfaceTexture(0);
            view.setSurfaceTexture(texture);
            TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
            if (listener != null) {
                listener.onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
            }
        });
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();
    }
}
