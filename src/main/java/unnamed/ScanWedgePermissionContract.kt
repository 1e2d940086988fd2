/*
 * Activity-result contract that requests a set of runtime permissions and maps the outcome to
 * permission name → granted. getSynchronousResult skips the launch when nothing is asked or every
 * permission is already held. Otherwise createIntent builds the request through
 * buildRequestIntent, and parseResult pairs the returned name and grant-code arrays.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

class ScanWedgePermissionContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, permissions: Array<String>): Intent {
        return buildRequestIntent(permissions)
    }

    override fun getSynchronousResult(
        context: Context,
        permissions: Array<String>,
    ): ActivityResultContract.SynchronousResult<Map<String, Boolean>>? {
        if (permissions.isEmpty()) return ActivityResultContract.SynchronousResult(emptyMap())
        // Returning null makes the launcher start the intent from createIntent; one ungranted
        // permission is enough for that.
        if (permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }) return null
        return ActivityResultContract.SynchronousResult(permissions.associateBy({ it }, { true }))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled result, or one with no intent or either array absent, yields an empty map,
        // not denials.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val names = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grants == null || names == null) return emptyMap()
        // zip stops at the shorter array, so unmatched entries are dropped; names [A, B] with one
        // PERMISSION_GRANTED code give {A=true}.
        return names.zip(grants.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }

    companion object {
        /**
         * These are the action and extra keys of androidx's RequestMultiplePermissions contract,
         * so the launch is handled as a permission request.
         */
        private const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        private const val EXTRA_PERMISSIONS =
            "androidx.activity.result.contract.extra.PERMISSIONS"
        private const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

        fun buildRequestIntent(permissions: Array<String>): Intent {
            return Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, permissions)
        }
    }
}
