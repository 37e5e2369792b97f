/*
 * Sends a named event with an empty parameter Bundle to Firebase Analytics, and also writes the
 * event name to the debug log under the tag MO-log.
 */
package app.helpers

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

internal object AnalyticsLogger {
    @JvmStatic
    fun logEvent(eventName: String) {
        val bundle = Bundle()
        val firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent(eventName, bundle)
        Log.d("MO-log", "logEvent: $eventName")
    }
}
