// Stand-ins for the CameraPipe / camera-core types OutputTracker works with (androidx.camera, served only from
// Google's own Maven): the registry it implements, the stream id, the surface it releases and the graph it detaches from.
package unnamed

import android.view.Surface

public interface OutputRegistry {
  public fun addOutput(streamId: StreamId, deferrableSurface: DeferrableSurface, graph: CameraGraph)

  public fun removeOutput(deferrableSurface: DeferrableSurface)

  public fun clearOutputs()
}

@JvmInline
public value class StreamId(public val value: Int)

public interface DeferrableSurface {
  public fun release()
}

public interface CameraGraph {
  /** Attaches [surface] to [stream]; null detaches it. */
  public fun setSurface(stream: StreamId, surface: Surface?)
}
