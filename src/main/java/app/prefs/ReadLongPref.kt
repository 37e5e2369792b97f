/*
 * Suspending block that reads one Long from the file_recovery DataStore, using only the current
 * snapshot.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadLongPref(
    private val prefs: ContextHolder,
    private val key: Preferences.Key<Long>,
    private val defaultValue: Long
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long {
        // Takes one snapshot and stops; an unwritten key returns defaultValue.
        return prefs.context.dataStore.data.first()[key] ?: defaultValue
    }
}
