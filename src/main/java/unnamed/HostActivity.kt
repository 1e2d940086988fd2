package unnamed

import androidx.activity.result.ActivityResultCaller

/**
 * The activity that hosts the Flutter side. Its members are the activity-result ones every
 * androidx ComponentActivity already has, so the host implements it without adding any.
 */
interface HostActivity : ActivityResultCaller
