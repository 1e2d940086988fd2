/*
 * Checks that ZoomControl's cropRegion is the active array size from the metadata supplied by the
 * holder. The value is read again on each access rather than cached, so changing the
 * characteristics changes the next result.
 */
package unnamed

import android.app.Application
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoomControlTest {
    @Test
    fun cropRegionIsTheActiveArrayReadAnew() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val zoom = ZoomControl(object : CameraMetadataHolder {
            override fun getMetadata() = characteristics
        })

        shadowOf(characteristics).set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        assertEquals(Rect(0, 0, 4000, 3000), zoom.cropRegion)
        // A second array with an offset of 8,8 must come back unchanged, showing no caching and no
        // shift of its origin.
        shadowOf(characteristics).set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(8, 8, 1928, 1088))
        assertEquals(Rect(8, 8, 1928, 1088), zoom.cropRegion)
    }
}
