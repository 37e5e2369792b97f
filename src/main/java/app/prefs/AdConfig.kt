package app.prefs

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import utils.AdUtils

/**
 * Holds the ad and premium settings, under the same key names as their remote config parameters.
 */
class AdConfig(
    override val context: Context
) : ContextHolder {

    companion object {
        val KEY_PREMIUM_UNLOCKED = booleanPreferencesKey("premium_unlocked")

        /**
         * JSON lists, read with Gson by AdRepository.
         */
        val KEY_PREMIUM_CONFIGS = stringPreferencesKey("premium_configs")
        val KEY_PREMIUM_SETTINGS = stringPreferencesKey("premium_settings")
    }

    // Copies the current remote config values into the local store; false if any step fails.
    override suspend fun saveRemoteData(): Boolean {
        try {
            AdUtils.writeString(this, KEY_PREMIUM_CONFIGS, FirebaseRemoteConfig.getInstance().getString(KEY_PREMIUM_CONFIGS.name))
            AdUtils.writeString(this, KEY_PREMIUM_SETTINGS, FirebaseRemoteConfig.getInstance().getString(KEY_PREMIUM_SETTINGS.name))
            return true
        } catch (e: Exception) {
            Log.e("AdConfig", "saveRemoteData: ${e.message}")
            return false
        }
    }

    fun getString(key: Preferences.Key<String>, defaultValue: String): String {
        return AdUtils.getString(this, key, defaultValue)
    }
}
