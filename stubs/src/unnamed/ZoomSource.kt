// Stand-ins for the CameraX / CameraPipe zoom types ZoomControl works with (androidx.camera, served only from
// Google's own Maven).
package unnamed

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

public interface ZoomSource {
  public val minZoomRatio: Float
  public val maxZoomRatio: Float
  public val cropRegion: Rect

  public fun setZoomRatio(ratio: Float, autoFocusPoint: MeteringPointInput): ListenableFuture<Unit>

  public fun cancelFocusAndMetering(autoFocusPoint: MeteringPointInput): ListenableFuture<Unit>
}

public interface MeteringPointInput

public interface CameraMetadataHolder {
  public fun getMetadata(): CameraCharacteristics
}

public object CropRegions {
  /** The crop region with no zoom: a copy of the whole active array (empty when the camera reports none). */
  public fun fromMetadata(metadata: CameraCharacteristics): Rect =
    Rect(metadata.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE))
}

public object ImmediateFuture {
  /** A future already completed with [value]. */
  public fun <V> of(value: V): ListenableFuture<V> = Futures.immediateFuture(value)
}
