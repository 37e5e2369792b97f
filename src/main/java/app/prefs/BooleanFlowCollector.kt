/*
 * Maps each Preferences snapshot to a single Boolean for the downstream collector, logging the raw
 * stored value first.
 */
package app.prefs

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(
    private val upstream: FlowCollector<Boolean>,
    private val key: Preferences.Key<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        Log.i("BaseDataStore", "getBooleanFlow: ${key.name} - ${value[key]}")
        // An absent key yields defaultValue, so downstream always receives a non-null Boolean.
        val result = value[key] ?: defaultValue
        upstream.emit(result)
    }
}
