package unnamed

import android.util.Log

/**
 * The app's plain log: d and debug write debug entries, error writes error entries.
 */
class AppLogger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
