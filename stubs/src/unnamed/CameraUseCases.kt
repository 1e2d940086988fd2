// Stand-ins for the CameraX use cases MediaPipePlugin builds (androidx.camera, served only from Google's own Maven):
// the camera selector, the resolution selector, the preview and the image analysis. They bind to StandInCamera.
package unnamed

import android.util.Range
import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor

public class CameraSelector private constructor(public val lensFacing: Int?) {
  public class Builder {
    private var lensFacing: Int? = null

    public fun requireLensFacing(lensFacing: Int): Builder = apply { this.lensFacing = lensFacing }

    public fun build(): CameraSelector = CameraSelector(lensFacing)
  }
}

/** The size to aim for and how to fall back when the camera has no such size (only "closest lower, then higher"). */
public class ResolutionStrategy(public val boundSize: Size, public val fallbackRule: Int)

public class AspectRatioStrategy private constructor(public val ratio: Float) {
  public companion object {
    public val RATIO_16_9: AspectRatioStrategy = AspectRatioStrategy(16f / 9f)
  }
}

public class ResolutionSelector private constructor(
  public val resolutionStrategy: ResolutionStrategy?,
  public val aspectRatioStrategy: AspectRatioStrategy?,
) {
  public class Builder {
    private var resolutionStrategy: ResolutionStrategy? = null
    private var aspectRatioStrategy: AspectRatioStrategy? = null

    public fun setResolutionStrategy(strategy: ResolutionStrategy): Builder = apply { resolutionStrategy = strategy }

    public fun setAspectRatioStrategy(strategy: AspectRatioStrategy): Builder = apply { aspectRatioStrategy = strategy }

    public fun build(): ResolutionSelector = ResolutionSelector(resolutionStrategy, aspectRatioStrategy)
  }
}

/** The preview: at binding it asks its surface provider for the surface the camera draws its frames into. */
public class Preview private constructor(internal val resolutionSelector: ResolutionSelector?) {
  private var surfaceProvider: SurfaceProvider? = null
  internal var surfaceRequest: SurfaceRequest? = null
  public var resolutionInfo: ResolutionInfo? = null
    private set

  public fun setSurfaceProvider(provider: SurfaceProvider) {
    surfaceProvider = provider
  }

  internal fun attach(resolution: Size) {
    resolutionInfo = ResolutionInfo(resolution)
    surfaceRequest = SurfaceRequest(resolution).also { surfaceProvider?.onSurfaceRequested(it) }
  }

  internal fun detach() {
    surfaceRequest?.release()
    surfaceRequest = null
    resolutionInfo = null
  }

  public fun interface SurfaceProvider {
    public fun onSurfaceRequested(request: SurfaceRequest)
  }

  public class SurfaceRequest internal constructor(public val resolution: Size) {
    internal var surface: Surface? = null
    private var release: (() -> Unit)? = null

    /** The listener hears, on the executor, when the camera is done with the surface. */
    public fun provideSurface(surface: Surface, executor: Executor, resultListener: (Result) -> Unit) {
      this.surface = surface
      release = { executor.execute { resultListener(Result(surface)) } }
    }

    internal fun release() {
      surface = null
      release?.invoke()
      release = null
    }

    public class Result internal constructor(public val surface: Surface)
  }

  public class ResolutionInfo internal constructor(public val resolution: Size)

  /** Frame rate and rotation are taken as given: the camera hands its frames one at a time, upright. */
  public class Builder {
    private var resolutionSelector: ResolutionSelector? = null

    public fun setResolutionSelector(selector: ResolutionSelector): Builder = apply { resolutionSelector = selector }

    public fun setTargetFrameRate(frameRate: Range<Int>): Builder = this

    public fun setTargetRotation(rotation: Int): Builder = this

    public fun build(): Preview = Preview(resolutionSelector)
  }
}

/** The image analysis: the camera hands each frame to its analyzer on the analyzer's executor. */
public class ImageAnalysis private constructor() {
  // Not named executor/analyzer: MediaPipePlugin calls setAnalyzer(executor, analyzer) inside apply on this class.
  internal var analyzerExecutor: Executor? = null
  internal var boundAnalyzer: Analyzer? = null

  public fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
    analyzerExecutor = executor
    boundAnalyzer = analyzer
  }

  public fun interface Analyzer {
    public fun analyze(image: androidx.camera.core.ImageProxy)
  }

  /** Frames come upright, as RGBA_8888 (format 2), at the size of the picture the camera shows. */
  public class Builder {
    public fun setResolutionSelector(selector: ResolutionSelector): Builder = this

    public fun setTargetRotation(rotation: Int): Builder = this

    public fun setOutputImageRotationEnabled(enabled: Boolean): Builder = this

    public fun setOutputImageFormat(format: Int): Builder = this

    public fun build(): ImageAnalysis = ImageAnalysis()
  }
}
