/*
 * Reports a fixed zoom range from 1.0 to 1.0 and reads the crop region from fresh metadata on
 * every access. Setting zoom or cancelling metering changes nothing and returns an already
 * completed future.
 */
package unnamed

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics

internal class ZoomControl(
  private val metadataSource: CameraMetadataHolder
) : ZoomSource {
  private val minZoom = 1.0f
  private val maxZoom = 1.0f

  override val minZoomRatio: Float
    get() = minZoom

  override val maxZoomRatio: Float
    get() = maxZoom

  override val cropRegion: Rect
    get() = CropRegions.fromMetadata(metadataSource.getMetadata())

  override fun setZoomRatio(ratio: Float, autoFocusPoint: MeteringPointInput) = ImmediateFuture.of(Unit)

  override fun cancelFocusAndMetering(autoFocusPoint: MeteringPointInput) = ImmediateFuture.of(Unit)

  companion object {
    // Lists the only characteristic needed here, the sensor's active array size, from which the
    // crop region is computed.
    val metadataKeys: List<CameraCharacteristics.Key<*>> =
      listOf(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
  }
}
