package settings

import androidx.datastore.preferences.core.Preferences
import app.prefs.RemoteUiDataStore
import utils.AdUtils

/**
 * The remote UI flags and values over RemoteUiDataStore; a value never fetched reads as off, empty
 * or 0.
 */
class SettingsRepository(val remoteUiDataStore: RemoteUiDataStore) {

    /**
     * Booleans fall back to false and longs to 0; strings take the caller's default.
     */
    fun getBoolean(key: Preferences.Key<Boolean>): Boolean = AdUtils.getBoolean(remoteUiDataStore, key, false)

    fun getString(key: Preferences.Key<String>, defaultValue: String): String = remoteUiDataStore.readString(key, defaultValue)

    fun getLong(key: Preferences.Key<Long>): Long = AdUtils.getLong(remoteUiDataStore, key, 0L)
}
