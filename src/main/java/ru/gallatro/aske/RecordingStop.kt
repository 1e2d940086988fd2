package ru.gallatro.aske

/**
 * The outcome of stopping a recording: a failed stop is a recording error, a file lacking a
 * video or an audio track is an invalid recording, anything else is a success.
 */
object RecordingStop {
    enum class StopResult { SUCCESS, RECORD_ERROR, INVALID_RECORDING }

    object StopResolver {
        fun resolve(stopSucceeded: Boolean, hasTracks: Boolean): StopResult = when {
            !stopSucceeded -> StopResult.RECORD_ERROR
            !hasTracks -> StopResult.INVALID_RECORDING
            else -> StopResult.SUCCESS
        }
    }
}
