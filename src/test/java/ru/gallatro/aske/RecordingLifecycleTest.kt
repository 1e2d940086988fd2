/*
 * Checks the token rules of RecordingLifecycle. A later begin or an invalidate makes earlier
 * tokens inactive. markFinished returns true only the first time, ends the current token and makes
 * begin return null afterwards.
 */
package ru.gallatro.aske

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.gallatro.aske.RecordingLifecycle.Phase.PREVIEW
import ru.gallatro.aske.RecordingLifecycle.Phase.RECORD

class RecordingLifecycleTest {
    private val lifecycle = RecordingLifecycle()

    @Test
    fun aNewPhaseOrInvalidateMakesOlderTokensStale() {
        val preview = lifecycle.begin(PREVIEW)!!
        val record = lifecycle.begin(RECORD)!!
        assertFalse(lifecycle.isActive(preview, PREVIEW))
        assertTrue(lifecycle.isActive(record, RECORD))
        lifecycle.invalidate()
        assertFalse(lifecycle.isActive(record, RECORD))
        assertTrue(lifecycle.isActive(lifecycle.begin(PREVIEW)!!, PREVIEW))
    }

    @Test
    fun onlyTheFirstFinishCounts() {
        val record = lifecycle.begin(RECORD)!!
        assertTrue(lifecycle.markFinished())
        assertFalse(lifecycle.markFinished())
        assertFalse(lifecycle.isActive(record, RECORD))
        assertNull(lifecycle.begin(PREVIEW))
    }
}
