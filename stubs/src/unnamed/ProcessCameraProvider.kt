// Stand-ins for CameraX's camera provider, bound camera, zoom state and focus metering, under the names MediaPipePlugin
// uses (androidx.camera, served only from Google's own Maven). They drive StandInCamera, the phone's one back camera.
package unnamed

import android.content.Context
import android.graphics.PointF
import android.view.Display
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

public class ProcessCameraProvider private constructor() {
  /** Binds the preview and the analysis to the camera the selector picks, streaming while the owner is started. */
  public fun bindToLifecycle(
    owner: LifecycleOwner,
    selector: CameraSelector,
    preview: Preview,
    analysis: ImageAnalysis,
  ): BoundCamera {
    require(selector.lensFacing == null || selector.lensFacing == StandInCamera.LENS_FACING) {
      "No available camera can be found with lens facing ${selector.lensFacing}"
    }
    preview.attach(StandInCamera.chooseSize(preview.resolutionSelector))
    StandInCamera.bind(owner, preview, analysis)
    return BoundCamera()
  }

  public fun unbindAll() {
    StandInCamera.unbind()
  }

  public companion object {
    private val instance = ProcessCameraProvider()

    public fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
  }
}

public class ZoomState(public val minZoomRatio: Float, public val maxZoomRatio: Float)

public class BoundCamera internal constructor() {
  public val cameraInfo: Info = Info()
  public val cameraControl: Control = Control()

  public class Info internal constructor() {
    public val zoomState: LiveData<ZoomState> = MutableLiveData(StandInCamera.zoomRange)

    public fun hasFlashUnit(): Boolean = StandInCamera.HAS_FLASH_UNIT
  }

  public class Control internal constructor() {
    public fun setZoomRatio(ratio: Float) {
      StandInCamera.zoomRatio = ratio.coerceIn(StandInCamera.zoomRange.minZoomRatio, StandInCamera.zoomRange.maxZoomRatio)
    }

    public fun startFocusAndMetering(action: FocusMeteringAction) {
      StandInCamera.focusPoint = PointF(action.point.x, action.point.y)
    }

    public fun enableTorch(on: Boolean) {
      StandInCamera.torch = on
    }
  }
}

/** Turns a point given in units of width by height into a point on the frame, 0..1 each way (frames are upright). */
public class DisplayMeteringPointFactory(
  display: Display,
  cameraInfo: BoundCamera.Info,
  private val width: Float,
  private val height: Float,
) {
  public fun createPoint(x: Float, y: Float): MeteringPoint = MeteringPoint(x / width, y / height)

  public class MeteringPoint internal constructor(public val x: Float, public val y: Float)
}

public class FocusMeteringAction private constructor(public val point: DisplayMeteringPointFactory.MeteringPoint, public val mode: Int) {
  public class Builder(private val point: DisplayMeteringPointFactory.MeteringPoint, private val mode: Int) {
    public fun build(): FocusMeteringAction = FocusMeteringAction(point, mode)
  }
}
