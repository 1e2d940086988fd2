/*
 * Exercises the permission contract under Robolectric. getSynchronousResult answers without a
 * dialog only when nothing is requested or everything is already granted, and returns null
 * otherwise so that a request is launched. parseResult pairs each requested name with its grant
 * code and gives an empty map when the request is cancelled.
 */
package unnamed

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanWedgePermissionContractTest {
    private val context = RuntimeEnvironment.getApplication()
    private val contract = ScanWedgePermissionContract()

    @Test
    fun emptyRequestResolvesAtOnceToAnEmptyMap() {
        assertEquals(emptyMap<String, Boolean>(), contract.getSynchronousResult(context, arrayOf())!!.value)
    }

    @Test
    fun onlyAllGrantedResolvesWithoutTheDialog() {
        // CAMERA is not yet granted, so the null result means the dialog must be shown.
        assertNull(contract.getSynchronousResult(context, arrayOf(CAMERA)))
        shadowOf(context).grantPermissions(CAMERA)
        assertEquals(mapOf(CAMERA to true), contract.getSynchronousResult(context, arrayOf(CAMERA))!!.value)
    }

    @Test
    fun resultPairsNamesWithGrantsAndCancelGivesNothing() {
        // The result intent carries the names from buildRequestIntent plus the grant codes under
        // the androidx extra key. Names and codes are matched by position, so CAMERA gets GRANTED
        // and RECORD_AUDIO gets DENIED.
        val result = ScanWedgePermissionContract.buildRequestIntent(arrayOf(CAMERA, RECORD_AUDIO))
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        assertEquals(mapOf(CAMERA to true, RECORD_AUDIO to false), contract.parseResult(Activity.RESULT_OK, result))
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_CANCELED, result))
    }
}
