package ru.gallatro.aske

/**
 * Generation gate for the recorder screen's asynchronous work. Every begin hands out a token for
 * its phase and makes all older tokens stale; invalidate only makes them stale (a new begin is
 * still allowed, since the preview surface can come back); markFinished makes them stale for good
 * and succeeds only once, so the screen settles its result a single time.
 */
class RecordingLifecycle {
    enum class Phase { PREVIEW, RECORD }

    class Token internal constructor(internal val phase: Phase, internal val generation: Int)

    private var generation = 0
    private var finished = false

    fun begin(phase: Phase): Token? {
        if (finished) return null
        generation++
        return Token(phase, generation)
    }

    fun isActive(token: Token, phase: Phase): Boolean =
        !finished && token.phase == phase && token.generation == generation

    fun invalidate() {
        generation++
    }

    fun markFinished(): Boolean {
        if (finished) return false
        finished = true
        generation++
        return true
    }

    fun isFinished(): Boolean = finished
}
