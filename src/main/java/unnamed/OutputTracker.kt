/*
 * Keeps, under one lock, a list of stream outputs that each pair a surface with the graph that
 * uses it. Removing an output or clearing them all detaches each surface from its graph stream and
 * releases it before it leaves the list. A surface added twice is stored twice, and removeOutput
 * releases every matching entry.
 */
package unnamed

internal class OutputTracker : OutputRegistry {
  private val lock = Any()
  private val outputs = mutableListOf<ConfiguredOutput>()

  override fun addOutput(streamId: StreamId, deferrableSurface: DeferrableSurface, graph: CameraGraph) {
    synchronized(lock) {
      outputs.add(ConfiguredOutput(streamId, deferrableSurface, graph))
    }
  }

  override fun removeOutput(deferrableSurface: DeferrableSurface) {
    synchronized(lock) {
      outputs.releaseMatching(deferrableSurface)
    }
  }

  override fun clearOutputs() {
    synchronized(lock) {
      for (output in outputs) {
        output.release()
      }
      outputs.clear()
    }
  }

  /**
   * Releases and drops each entry whose surface equals the target in one pass; no match leaves the
   * list unchanged.
   */
  private fun MutableList<ConfiguredOutput>.releaseMatching(target: DeferrableSurface) {
    removeAll { output ->
      val matches = output.matchesSurface(target)
      if (matches) {
        output.release()
      }
      matches
    }
  }

  private data class ConfiguredOutput(
    val streamId: StreamId,
    val deferrableSurface: DeferrableSurface,
    val graph: CameraGraph
  ) {
    fun matchesSurface(target: DeferrableSurface): Boolean {
      return deferrableSurface == target
    }

    fun release() {
      // Detach the surface from the graph before releasing it.
      graph.setSurface(streamId, null)
      deferrableSurface.release()
    }
  }
}
