package app.prefs

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import utils.AdUtils

/**
 * Holds the remote UI flags and values, under the same key names as their remote config parameters.
 */
class RemoteUiDataStore(
    override val context: Context
) : ContextHolder {

    companion object {
        /**
         * Each key is looked up in remote config by its name, so this string must match the
         * remote config name exactly.
         */
        val alwaysShowIntroAndLanguage = booleanPreferencesKey(
            "is_always_show_intro_and_language_screen"
        )

        val enableIntroScreen = booleanPreferencesKey("is_enable_introduction_screen")

        val enableLanguageScreen = booleanPreferencesKey("is_enable_language_screen")

        val requestPermissionWhenOpenMain = booleanPreferencesKey(
            "is_request_permission_when_open_main"
        )

        val showTextDoneChangeLanguage = booleanPreferencesKey(
            "is_show_text_done_change_language"
        )

        val showAlertPopupWhenExit = booleanPreferencesKey(
            "is_show_alert_popup_when_exit_app"
        )

        /**
         * Built with longPreferencesKey, so it is read with getLong and stored with writeLong in
         * saveRemoteData.
         */
        val scanFileTimeBuffer = longPreferencesKey("scan_file_time_calculate_buffer")

        /**
         * Built with stringPreferencesKey, so it is read with getString and stored with writeString.
         */
        val restoreButtonInDetailPosition = stringPreferencesKey(
            "restore_button_in_detail_position"
        )

        val hideThumbnailSmallSize = longPreferencesKey(
            "hide_thumbnail_small_size_value"
        )

        val updateApp = stringPreferencesKey("update_app")

        val updateAppTimes = longPreferencesKey("update_app_times")

        val languageNextTick = stringPreferencesKey("language_next_tick")

        val configReopenApp = booleanPreferencesKey("config_reopen_app")

        /**
         * Not among the values saveRemoteData copies, so it reads as off.
         */
        val SHOW_RATE_KEY = booleanPreferencesKey("show_rate")
    }

    // Copies the current remote config values into the local store; false if any step fails.
    override suspend fun saveRemoteData(): Boolean {
        try {
            // The first failing write returns false, leaving the earlier writes in place and the
            // later ones unwritten.
            AdUtils.writeBoolean(this, alwaysShowIntroAndLanguage, FirebaseRemoteConfig.getInstance().getBoolean(alwaysShowIntroAndLanguage.name))
            AdUtils.writeBoolean(this, enableIntroScreen, FirebaseRemoteConfig.getInstance().getBoolean(enableIntroScreen.name))
            AdUtils.writeBoolean(this, requestPermissionWhenOpenMain, FirebaseRemoteConfig.getInstance().getBoolean(requestPermissionWhenOpenMain.name))
            AdUtils.writeBoolean(this, showTextDoneChangeLanguage, FirebaseRemoteConfig.getInstance().getBoolean(showTextDoneChangeLanguage.name))
            AdUtils.writeBoolean(this, showAlertPopupWhenExit, FirebaseRemoteConfig.getInstance().getBoolean(showAlertPopupWhenExit.name))
            AdUtils.writeBoolean(this, enableLanguageScreen, FirebaseRemoteConfig.getInstance().getBoolean(enableLanguageScreen.name))

            // Each value must use the getter and writer matching its key's type; a mismatch would
            // fail the whole save.
            AdUtils.writeLong(this, scanFileTimeBuffer, FirebaseRemoteConfig.getInstance().getLong(scanFileTimeBuffer.name))
            AdUtils.writeString(this, restoreButtonInDetailPosition, FirebaseRemoteConfig.getInstance().getString(restoreButtonInDetailPosition.name))
            AdUtils.writeLong(this, hideThumbnailSmallSize, FirebaseRemoteConfig.getInstance().getLong(hideThumbnailSmallSize.name))
            AdUtils.writeString(this, updateApp, FirebaseRemoteConfig.getInstance().getString(updateApp.name))
            AdUtils.writeLong(this, updateAppTimes, FirebaseRemoteConfig.getInstance().getLong(updateAppTimes.name))
            AdUtils.writeString(this, languageNextTick, FirebaseRemoteConfig.getInstance().getString(languageNextTick.name))
            AdUtils.writeBoolean(this, configReopenApp, FirebaseRemoteConfig.getInstance().getBoolean(configReopenApp.name))
            return true
        } catch (e: Exception) {
            // Only the message is logged; the stack trace is dropped.
            Log.e("RemoteUIDataStore", "saveRemoteData: ${e.message}")
            return false
        }
    }
    /**
     * defaultValue is passed straight to AdUtils.getString.
     */
    fun readString(key: Preferences.Key<String>, defaultValue: String): String {
        return AdUtils.getString(this, key, defaultValue)
    }
}
