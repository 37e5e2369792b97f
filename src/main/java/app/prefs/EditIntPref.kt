/*
 * Writes one fixed Int under one key, as a suspend block over MutablePreferences.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class EditIntPref(
    private val key: Preferences.Key<Int>,
    private val value: Int
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any value already stored.
        preferences[key] = value
    }
}
