/*
 * Suspending block that stores one Int in the file_recovery DataStore and returns the preferences
 * as they stand after the edit.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class WriteIntPref(
    private val prefs: ContextHolder,
    private val key: Preferences.Key<Int>,
    private val value: Int
) : suspend (CoroutineScope) -> Preferences {

    override suspend fun invoke(scope: CoroutineScope): Preferences {
        // edit applies the change atomically and resumes only after it has been persisted.
        return prefs.context.dataStore.edit(EditIntPref(key, value))
    }
}
