/*
 * Turns picker input into file paths: a per-id cache file that must stay under
 * cacheDir/file_picker, and "volume:subpath" strings mapped onto a storage root.
 */
package unnamed

import java.io.File

object CacheFileResolver {

    /**
     * A null fileName falls back to a fixed name; a canonical path outside cacheDir/file_picker/
     * throws SecurityException.
     */
    fun resolveCacheFile(cacheDir: File, id: Long, fileName: String?): File {
        val cacheFile = File("${cacheDir.absolutePath}/file_picker/$id/${fileName ?: "unamed"}")
        // checks for path traversal
        if (!cacheFile.canonicalPath.startsWith(
                File("${cacheDir.absolutePath}/file_picker/").canonicalPath + File.separator,
            )
        ) {
            throw SecurityException("Path traversal detected. Escaping the intended cache directory is not allowed.")
        }
        return cacheFile
    }

    /**
     * Example: "primary:Download" with root "/r" maps to "/r/Download", which already ends with
     * subPath "Download", so it is returned as is.
     */
    fun resolveVolumePath(path: String, root: String): String {
        val volumeRoot = mapVolumeRoot(path, root)
        val subPath = extractSubPath(path)
        if (subPath.isNotEmpty()) {
            return when {
                volumeRoot.endsWith(subPath) -> volumeRoot
                subPath.startsWith(File.separator) -> volumeRoot + subPath
                else -> volumeRoot + File.separator + subPath
            }
        }
        return volumeRoot
    }

    /**
     * Without a colon, the separator fallback is stripped to an empty string; otherwise only the
     * text between the first and second colon is kept.
     */
    fun extractSubPath(path: String): String {
        var parts = path.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val subPath: String = when {
            parts.size >= 2 -> parts[1]
            else -> File.separator
        }
        return subPath.removeSuffix(File.separator)
    }

    /**
     * Other volumes go under /storage, e.g. "card:Music" becomes "/storage/card/Music"; with no
     * colon the whole path is appended to root.
     */
    fun mapVolumeRoot(path: String, root: String): String {
        val parts = path.split(":")
        val volumeRoot: String = if (parts.size > 1) {
            val volume = parts[0]
            val subPath = parts[1]
            when {
                "primary".equals(volume, true) -> "$root/$subPath"
                else -> "/storage/$volume/$subPath"
            }
        } else {
            "$root/${parts.last()}"
        }
        return volumeRoot.removeSuffix(File.separator)
    }
}
