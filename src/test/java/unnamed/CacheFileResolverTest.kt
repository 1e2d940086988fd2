/*
 * Tests CacheFileResolver's path rules. A named file resolves to cache/file_picker/<id>/<name> and
 * a null name uses "unamed". A name that climbs out with .. throws SecurityException, as does a
 * sibling folder whose name merely begins with file_picker. The volume id "primary" maps under the
 * given root, and any other id maps under /storage/<id>.
 */
package unnamed

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

class CacheFileResolverTest {
    private val cache = File(System.getProperty("java.io.tmpdir"), "cache")

    @Test
    fun namedAndUnnamedFilesGoUnderTheId() {
        assertEquals("${cache.path}/file_picker/7/a.txt", CacheFileResolver.resolveCacheFile(cache, 7, "a.txt").path)
        assertEquals("${cache.path}/file_picker/7/unamed", CacheFileResolver.resolveCacheFile(cache, 7, null).path)
    }

    @Test(expected = SecurityException::class)
    fun traversalOutOfTheCacheIsRefused() {
        CacheFileResolver.resolveCacheFile(cache, 7, "../../../etc/passwd")
    }

    @Test(expected = SecurityException::class)
    fun siblingFolderStartingWithFilePickerIsRefused() {
        // From file_picker/7 this reaches cache/file_picker_x/a. That path begins with the same
        // text as cache/file_picker, so the refusal shows containment is checked by folder rather
        // than by string prefix.
        CacheFileResolver.resolveCacheFile(cache, 7, "../../file_picker_x/a")
    }

    @Test
    fun primaryVolumeMapsUnderTheRootOthersUnderStorage() {
        assertEquals("/sdcard/Download", CacheFileResolver.resolveVolumePath("primary:Download", "/sdcard"))
        assertEquals("/storage/1234-ABCD/DCIM/Camera", CacheFileResolver.resolveVolumePath("1234-ABCD:DCIM/Camera", "/sdcard"))
    }
}
