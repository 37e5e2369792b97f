/*
 * Suspending block that stores one Boolean in the file_recovery DataStore and returns the
 * preferences as they stand after the edit.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class WriteBooleanPref(
    private val prefs: ContextHolder,
    private val key: Preferences.Key<Boolean>,
    private val value: Boolean
) : suspend (CoroutineScope) -> Preferences {

    override suspend fun invoke(scope: CoroutineScope): Preferences {
        // edit applies the change atomically and resumes only after it has been persisted.
        return prefs.context.dataStore.edit(EditBooleanPref(key, value))
    }
}
