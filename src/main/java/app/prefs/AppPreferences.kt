/*
 * Reads app settings through typed preference keys kept in the companion object. The language and
 * rating flows are built once per instance through AdUtils helpers. getString delegates to
 * AdUtils, while getInt reads the file_recovery DataStore directly and blocks until the value is
 * available.
 */
package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import utils.AdUtils

class AppPreferences(override val context: Context) : ContextHolder {

    companion object {
        val languageCodeKey = stringPreferencesKey("language_code")
        val isCompletedHomeKey = booleanPreferencesKey("is_completed_home")
        val isWelcomeCompletedKey = booleanPreferencesKey("is_welcome_completed")
        val isCompletedOnboardingKey = booleanPreferencesKey("is_completed_onboarding")
        val isRatedKey = booleanPreferencesKey("is_rated")
        val countSessionKey = intPreferencesKey("count_session")
        /**
         * These key strings are the names stored on disk, so renaming one leaves values already
         * saved under the old name unreachable.
         */
        val countRateRecoveryFileKey = intPreferencesKey("COUNT_RATE_RECOVERY_FILE")
        val isUserFirstOpenKey = booleanPreferencesKey("IS_USER_FIRST_OPEN")
        val isTrackingUfoKey = booleanPreferencesKey("IS_TRACKING_UFO")
        val openAppCountKey = intPreferencesKey("OPEN_APP_COUNT")
        val onboardingSkipButtonClickedKey = booleanPreferencesKey("ONBOARDING_SKIP_BUTTON_CLICKED")
    }

    /**
     * Always reports success without doing any work.
     */
    override suspend fun migrate() = true

    val languageFlow = AdUtils.getStringFlow(this, languageCodeKey, "")

    init {
        // The flow for the home flag is built but not kept.
        AdUtils.getBooleanFlow(this, isCompletedHomeKey, false)
    }

    val isRatedFlow = AdUtils.getBooleanFlow(this, isRatedKey, false)

    fun getString(key: Preferences.Key<String>, defaultValue: String) = AdUtils.getString(this, key, defaultValue)

    /**
     * runBlocking holds the calling thread until DataStore delivers its first snapshot; a missing
     * key gives the default, so getInt(openAppCountKey, 0) returns 0 before anything is written.
     */
    fun getInt(key: Preferences.Key<Int>, defaultValue: Int) = runBlocking(block = ReadIntPref(this, key, defaultValue))
}
