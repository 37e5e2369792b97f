/*
 * Suspending block that reads one Boolean from the file_recovery DataStore, using only the current
 * snapshot.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadBooleanPref(
    private val prefs: ContextHolder,
    private val key: Preferences.Key<Boolean>,
    private val defaultValue: Boolean
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // first() stops collecting after one snapshot; a key that was never written gives
        // defaultValue.
        return prefs.context.dataStore.data.first()[key] ?: defaultValue
    }
}
