/*
 * Suspending block that reads one Int from the file_recovery DataStore, using only the current
 * snapshot.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadIntPref(
    private val prefs: ContextHolder,
    private val key: Preferences.Key<Int>,
    private val defaultValue: Int
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        // Takes one snapshot and stops; an unwritten key returns defaultValue.
        return prefs.context.dataStore.data.first()[key] ?: defaultValue
    }
}
