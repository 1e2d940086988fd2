package unnamed

import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.File

object MediaTrackChecker {
    /**
     * True when the file holds at least one video and one audio track; a file that cannot be
     * read counts as lacking them.
     */
    fun hasRequiredTracks(file: File): Boolean {
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(file.absolutePath)
            val mimes = (0 until extractor.trackCount).map {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME).orEmpty()
            }
            mimes.any { it.startsWith("video/") } && mimes.any { it.startsWith("audio/") }
        } catch (_: Exception) {
            false
        } finally {
            extractor.release()
        }
    }
}
