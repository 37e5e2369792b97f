package utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.prefs.BooleanFlowCollector
import app.prefs.ContextHolder
import app.prefs.EditBooleanPref
import app.prefs.FlowTransform
import app.prefs.ReadBooleanPref
import app.prefs.ReadStringPref
import app.prefs.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

/**
 * Read and write helpers over the stores' shared DataStore.
 */
object AdUtils {

    fun getStringFlow(prefs: ContextHolder, key: Preferences.Key<String>, defaultValue: String): Flow<String> = flow {
        prefs.context.dataStore.data.collect(FlowTransform(this, key, defaultValue))
    }

    fun getBooleanFlow(prefs: ContextHolder, key: Preferences.Key<Boolean>, defaultValue: Boolean): Flow<Boolean> = flow {
        prefs.context.dataStore.data.collect(BooleanFlowCollector(this, key, defaultValue))
    }

    /**
     * Blocks the calling thread until the first stored snapshot is read.
     */
    fun getString(prefs: ContextHolder, key: Preferences.Key<String>, defaultValue: String) =
        runBlocking(block = ReadStringPref(prefs, key, defaultValue))

    fun getBoolean(prefs: ContextHolder, key: Preferences.Key<Boolean>, defaultValue: Boolean) =
        runBlocking(block = ReadBooleanPref(prefs, key, defaultValue))

    suspend fun writeBoolean(prefs: ContextHolder, key: Preferences.Key<Boolean>, value: Boolean) {
        prefs.context.dataStore.edit(EditBooleanPref(key, value))
    }

    suspend fun writeLong(prefs: ContextHolder, key: Preferences.Key<Long>, value: Long) {
        prefs.context.dataStore.edit { it[key] = value }
    }

    suspend fun writeString(prefs: ContextHolder, key: Preferences.Key<String>, value: String) {
        prefs.context.dataStore.edit { it[key] = value }
    }
}
