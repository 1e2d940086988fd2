// Stands in for the phone's back camera (a device) behind the CameraX-like classes: one back camera with a flash unit
// whose frames are pictures (e.g. read from an image file) handed to it one at a time by a test or the console
// (CameraFrames). Each frame is drawn into the bound preview surface and handed to the bound analyzer as an RGBA_8888
// ImageProxy; as in CameraX, a frame is dropped while the analyzer still holds the previous one.
package unnamed

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.SystemClock
import android.util.Size
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

public object StandInCamera {
  public const val LENS_FACING: Int = 1
  public const val HAS_FLASH_UNIT: Boolean = true
  private val outputSizes = listOf(Size(1920, 1080), Size(1280, 720), Size(960, 540), Size(640, 480))
  public val zoomRange: ZoomState = ZoomState(1f, 8f)

  @Volatile public var zoomRatio: Float = 1f
  @Volatile public var torch: Boolean = false
  @Volatile public var focusPoint: PointF? = null

  private var owner: LifecycleOwner? = null
  private var preview: Preview? = null
  private var analysis: ImageAnalysis? = null
  private val frameHeld = AtomicBoolean(false)

  /** The output size for the selector: of the sizes with its aspect ratio, the largest not above the target, else the smallest. */
  internal fun chooseSize(selector: ResolutionSelector?): Size {
    val ratio = selector?.aspectRatioStrategy?.ratio
    val sizes = outputSizes.filter { ratio == null || Math.abs(it.width.toFloat() / it.height - ratio) < 0.01f }
    val target = selector?.resolutionStrategy?.boundSize ?: return sizes.first()
    val area = target.width * target.height
    return sizes.filter { it.width * it.height <= area }.maxByOrNull { it.width * it.height }
      ?: sizes.minBy { it.width * it.height }
  }

  internal fun bind(owner: LifecycleOwner, preview: Preview, analysis: ImageAnalysis) {
    unbind()
    this.owner = owner
    this.preview = preview
    this.analysis = analysis
  }

  internal fun unbind() {
    preview?.detach()
    owner = null
    preview = null
    analysis = null
    torch = false
  }

  /**
   * Shows [picture] as the next frame. Returns the frame handed to the analyzer, or null when no analyzer is streaming
   * (nothing bound, owner not started) or the analyzer still holds the previous frame.
   */
  public fun capture(picture: Bitmap): Frame? {
    if (owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != true) return null
    preview?.surfaceRequest?.surface?.let { surface ->
      val canvas = surface.lockCanvas(null)
      canvas.drawBitmap(picture, 0f, 0f, null)
      surface.unlockCanvasAndPost(canvas)
    }
    val analysis = analysis ?: return null
    val executor = analysis.analyzerExecutor ?: return null
    val analyzer = analysis.boundAnalyzer ?: return null
    if (!frameHeld.compareAndSet(false, true)) return null
    val frame = Frame(picture, SystemClock.elapsedRealtimeNanos())
    executor.execute { analyzer.analyze(frame) }
    return frame
  }

  public class Frame internal constructor(private val picture: Bitmap, private val timestamp: Long) : ImageProxy {
    private val closed = CountDownLatch(1)
    private val pixels = ByteBuffer.allocateDirect(picture.width * picture.height * 4).also {
      picture.copyPixelsToBuffer(it)
      it.rewind()
    }

    override fun close() {
      frameHeld.set(false)
      closed.countDown()
    }

    /** Waits until the analyzer closes the frame; false if it has not within the time. */
    public fun awaitClosed(timeoutMillis: Long): Boolean = closed.await(timeoutMillis, TimeUnit.MILLISECONDS)

    override fun getWidth(): Int = picture.width

    override fun getHeight(): Int = picture.height

    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(
      object : ImageProxy.PlaneProxy {
        override fun getRowStride(): Int = picture.width * 4

        override fun getPixelStride(): Int = 4

        override fun getBuffer(): ByteBuffer = pixels
      }
    )

    override fun getImageInfo(): ImageInfo = ImageInfo { timestamp }

    override fun toBitmap(): Bitmap = picture.copy(Bitmap.Config.ARGB_8888, false)
  }
}
