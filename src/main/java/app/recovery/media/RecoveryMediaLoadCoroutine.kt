/*
 * Bumps a session counter in the recovery preferences. It reads the count under countSessionKey,
 * defaulting to 0, then writes that value plus one through the DataStore edit.
 */
package app.recovery.media

import androidx.datastore.preferences.core.edit
import norririx.vn.melbenex.presentation.screen.recovery_media.RecoveryMediaFragment
import app.prefs.RecoveryDataStore
import app.datastore.dataStore

class RecoveryMediaLoadCoroutine(
    private val fragment: RecoveryMediaFragment
) {

    suspend fun run() {
        val prefs = fragment.sessionManager.preferences.recoveryDataStore
        val store    = prefs.context.dataStore
        val countKey = RecoveryDataStore.countSessionKey

        val prevCount = prefs.getInt(countKey, 0)
        store.edit { ds -> ds[countKey] = prevCount + 1 }
    }
}
