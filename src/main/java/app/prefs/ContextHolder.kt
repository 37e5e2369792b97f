package app.prefs

import android.content.Context

/**
 * A store over the shared "file_recovery" DataStore of [context].
 */
interface ContextHolder {
    /**
     * The default methods report success, so a store that overrides neither counts as migrated and
     * saved.
     */
    val context: Context

    /**
     * True when the store needs no further migration.
     */
    suspend fun migrate(): Boolean = true

    /**
     * Copies the activated remote config values into the store; true when every write succeeded.
     */
    suspend fun saveRemoteData(): Boolean = true
}
