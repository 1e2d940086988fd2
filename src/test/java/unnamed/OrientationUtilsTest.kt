/*
 * Checks orientation hints: a back camera subtracts the display rotation (90−270 wraps to 180), a
 * front camera adds it (270+90 wraps to 0).
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class OrientationUtilsTest {
    @Test
    fun backCameraTurnsAgainstTheDisplayAndFrontCameraWithIt() {
        assertEquals(90, OrientationUtils.getOrientationHint(90, false, 0))
        assertEquals(180, OrientationUtils.getOrientationHint(90, false, 270))
        assertEquals(0, OrientationUtils.getOrientationHint(270, true, 90))
    }
}
