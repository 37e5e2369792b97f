/*
 * Maps each Preferences snapshot to a single String for the wrapped collector, logging the raw
 * stored value under the BaseDataStore tag.
 */
package app.prefs

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FlowTransform(
    private val collector: FlowCollector<String>,
    private val key: Preferences.Key<String>,
    private val defaultValue: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        Log.i("BaseDataStore", "getStringFlow: ${key.name} - ${value[key]}")
        // A missing key falls back to defaultValue, even though the log line above shows null.
        val result = value[key] ?: defaultValue
        collector.emit(result)
    }
}
