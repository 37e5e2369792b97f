package logging

import android.util.Log

/**
 * The app's log of remote config and tracking steps.
 */
object EventTracker {
    /**
     * One tag for every line, so filtering by it shows the whole trail.
     */
    private const val TAG = "EventTracker"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
