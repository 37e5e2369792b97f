/*
 * Writes one fixed boolean under one key, as a suspend block shaped like DataStore's edit
 * transform.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class EditBooleanPref(
    private val key: Preferences.Key<Boolean>,
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any value already stored.
        preferences[key] = value
    }
}
