package app.prefs

import config.AppPreferences
import keys.PrefKey
import android.content.Context
import android.util.Log
import com.bumptech.glide.d_2
import utils.AdUtils

/**
 * Holds the remote UI flags and values, under the same key names used in AppPreferences.
 */
class RemoteUiDataStore(
    override val context: Context
) : ContextHolder {

    companion object {
        /**
         * Each key is looked up in AppPreferences by its name, so this string must match the
         * remote config name exactly.
         */
        val alwaysShowIntroAndLanguage = d_2.h(
            "is_always_show_intro_and_language_screen"
        )

        val enableIntroScreen = d_2.h("is_enable_introduction_screen")

        val enableLanguageScreen = d_2.h("is_enable_language_screen")

        val requestPermissionWhenOpenMain = d_2.h(
            "is_request_permission_when_open_main"
        )

        val showTextDoneChangeLanguage = d_2.h(
            "is_show_text_done_change_language"
        )

        val showAlertPopupWhenExit = d_2.h(
            "is_show_alert_popup_when_exit_app"
        )

        /**
         * Built with d_2.w, so it is read with getLong and stored with writeLong in
         * saveRemoteData.
         */
        val scanFileTimeBuffer = d_2.w("scan_file_time_calculate_buffer")

        /**
         * Built with d_2.H, so it is read with getString and stored with writeString.
         */
        val restoreButtonInDetailPosition = d_2.H(
            "restore_button_in_detail_position"
        )

        val hideThumbnailSmallSize = d_2.w(
            "hide_thumbnail_small_size_value"
        )

        val updateApp = d_2.H("update_app")

        val updateAppTimes = d_2.w("update_app_times")

        val languageNextTick = d_2.H("language_next_tick")

        val configReopenApp = d_2.h("config_reopen_app")
    }

    // Copies the current remote config values into the local store; false if any step fails.
    override suspend fun saveRemoteData(): Boolean {
        try {
            // The first failing write returns false, leaving the earlier writes in place and the
            // later ones unwritten.
            AdUtils.writeBoolean(this, alwaysShowIntroAndLanguage, AppPreferences.getInstance().getBoolean(alwaysShowIntroAndLanguage.name))
            AdUtils.writeBoolean(this, enableIntroScreen, AppPreferences.getInstance().getBoolean(enableIntroScreen.name))
            AdUtils.writeBoolean(this, requestPermissionWhenOpenMain, AppPreferences.getInstance().getBoolean(requestPermissionWhenOpenMain.name))
            AdUtils.writeBoolean(this, showTextDoneChangeLanguage, AppPreferences.getInstance().getBoolean(showTextDoneChangeLanguage.name))
            AdUtils.writeBoolean(this, showAlertPopupWhenExit, AppPreferences.getInstance().getBoolean(showAlertPopupWhenExit.name))
            AdUtils.writeBoolean(this, enableLanguageScreen, AppPreferences.getInstance().getBoolean(enableLanguageScreen.name))

            // Each value must use the getter and writer matching its key's type; a mismatch would
            // fail the whole save.
            AdUtils.writeLong(this, scanFileTimeBuffer, AppPreferences.getInstance().getLong(scanFileTimeBuffer.name))
            AdUtils.writeString(this, restoreButtonInDetailPosition, AppPreferences.getInstance().getString(restoreButtonInDetailPosition.name))
            AdUtils.writeLong(this, hideThumbnailSmallSize, AppPreferences.getInstance().getLong(hideThumbnailSmallSize.name))
            AdUtils.writeString(this, updateApp, AppPreferences.getInstance().getString(updateApp.name))
            AdUtils.writeLong(this, updateAppTimes, AppPreferences.getInstance().getLong(updateAppTimes.name))
            AdUtils.writeString(this, languageNextTick, AppPreferences.getInstance().getString(languageNextTick.name))
            AdUtils.writeBoolean(this, configReopenApp, AppPreferences.getInstance().getBoolean(configReopenApp.name))
            return true
        } catch (e: Exception) {
            // Only the message is logged; the stack trace is dropped.
            Log.e("RemoteUIDataStore", "saveRemoteData: ${e.message}")
            return false
        }
    }
    /**
     * defaultValue is passed straight to AdUtils.readString.
     */
    fun readString(key: PrefKey<String>, defaultValue: String): String {
        return AdUtils.readString(this, key, defaultValue)
    }
}
