package unnamed

import java.lang.ref.WeakReference

/**
 * Keeps the activity that hosts the Flutter side. It is registered again on every re-creation
 * and never unregistered, so it is held weakly.
 */
object ActivityRegistry {
    private var host: WeakReference<HostActivity>? = null

    fun register(activity: HostActivity) {
        host = WeakReference(activity)
    }
}
