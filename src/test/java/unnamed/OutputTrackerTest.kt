/*
 * Checks that OutputTracker, on removal or clearing, first detaches a stream's surface from the
 * graph by setting it to null and then releases that surface, handling each output once.
 */
package unnamed

import android.view.Surface
import org.junit.Assert.assertEquals
import org.junit.Test

class OutputTrackerTest {
    @Test
    fun removeAndClearDetachAndReleaseEachSurfaceOnce() {
        val events = mutableListOf<String>()
        val graph = object : CameraGraph {
            override fun setSurface(stream: StreamId, surface: Surface?) {
                events += "detach ${stream.value} $surface"
            }
        }
        fun surface(name: String) = object : DeferrableSurface {
            override fun release() {
                events += "release $name"
            }
        }
        val tracker = OutputTracker()
        tracker.addOutput(StreamId(1), surface("a"), graph)
        tracker.addOutput(StreamId(2), surface("b"), graph)

        val c = surface("c")
        tracker.addOutput(StreamId(3), c, graph)
        // Removing c affects only stream 3; clearing then handles streams 1 and 2 in the order
        // they were added.
        tracker.removeOutput(c)
        tracker.clearOutputs()
        // The second clear must add no events, so cleared outputs are forgotten.
        tracker.clearOutputs()

        assertEquals(listOf("detach 3 null", "release c", "detach 1 null", "release a", "detach 2 null", "release b"), events)
    }
}
