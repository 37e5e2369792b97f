/*
 * Suspending block that reads one String from the file_recovery DataStore, using only the current
 * snapshot.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadStringPref(
    private val prefs: ContextHolder,
    private val key: Preferences.Key<String>,
    private val defaultValue: String
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        // first() ends collection after one snapshot; a missing key gives defaultValue.
        return prefs.context.dataStore.data.first()[key] ?: defaultValue
    }
}
