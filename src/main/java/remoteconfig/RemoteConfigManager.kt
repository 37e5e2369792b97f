package remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.EventTracker
import app.prefs.AdConfig
import app.prefs.ContextHolder
import app.prefs.RemoteUiDataStore

/**
 * Sets up Firebase Remote Config and syncs fetched values into the local data stores.
 *
 * ### Configuration Parameters:
 * - Fetch Timeout: 30 seconds
 * - Minimum Fetch Interval: 3600 seconds (1 hour)
 */
class RemoteConfigManager(
    private val remoteLogicDataStore: RemoteUiDataStore,
    private val adDataStore: AdConfig,
) {
    /**
     * Settings are applied when the object is constructed, before any fetch this instance starts.
     */
    init {
        val configSettings = remoteConfigSettings(FetchSettingsInit.SETTINGS)
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * Invokes each registered [ContextHolder]'s [ContextHolder.saveRemoteData]
     * to flush remote values into its local DataStore. Failures are ignored.
     */
    suspend fun syncAll() {
        // A failure in one store stops the stores after it in the list, and the error is
        // swallowed.
        runCatching {
            listOf<ContextHolder>(
                remoteLogicDataStore,
                adDataStore,
            ).forEach { it.saveRemoteData() }
        }
    }

    /**
     * Fetches and activates remote config on the IO dispatcher and, when new values
     * were activated, syncs them into the data stores. Gives up after 30 seconds.
     */
    suspend fun fetchWithTimeout(): FetchResult = withTimeoutOrNull(30_000) {
        withContext(Dispatchers.IO) {
            try {
                val activated = Firebase.remoteConfig.fetchAndActivate().await()
                // When activation returns false, no newer values were activated, so the stores are
                // left as they are.
                if (activated) {
                    EventTracker.debug("fetchRemoteData: fetch success")
                    syncAll()
                }
            } catch (e: Exception) {
                EventTracker.error("fetchRemoteData: ${e.message}")
            }
            FetchResult
        }
    } ?: FetchResult
}

/**
 * What fetchWithTimeout hands back once the fetch has ended, whatever its outcome.
 */
object FetchResult
