/*
 * Gives every Context one shared preferences DataStore, stored in a file named file_recovery.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "file_recovery")
