package app.prefs

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import utils.AdUtils

/**
 * Holds the ad and premium settings, under the same key names as their remote config parameters.
 */
class AdConfig(
    override val context: Context
) : ContextHolder {

    companion object {
        /**
         * The constant names can differ from the key strings; what is stored and matched against
         * remote config is the string, e.g. "native_language" for LANGUAGE_AD_FLAG.
         */
        val KEY_PREMIUM_UNLOCKED = booleanPreferencesKey("premium_unlocked")

        /**
         * The remote switch for all ads; showAds is false while a purchase removes them.
         */
        val KEY_ADS_ENABLED = booleanPreferencesKey("ads_enabled")
        val showAds = booleanPreferencesKey("show_ads")

        /**
         * Remote switches of single ad placements.
         */
        val INTER_HOME = booleanPreferencesKey("inter_home")
        val INTER_NEXT = booleanPreferencesKey("inter_next")
        val NATIVE_SPLASH = booleanPreferencesKey("native_splash")
        val NATIVE_SPLASH_ALT = booleanPreferencesKey("native_splash_alt")
        val NATIVE_ONBOARDING = booleanPreferencesKey("native_onboarding")
        val NATIVE_ONBOARDING_ALT = booleanPreferencesKey("native_onboarding_alt")
        val SPLASH_BANNER = booleanPreferencesKey("splash_banner")
        val SPLASH_BANNER_ALT = booleanPreferencesKey("splash_banner_alt")
        val NATIVE = booleanPreferencesKey("native")
        val NATIVE_ALT = booleanPreferencesKey("native_alt")
        val BANNER = booleanPreferencesKey("banner")
        val INTERSTITIAL = booleanPreferencesKey("interstitial")
        val REWARDED = booleanPreferencesKey("rewarded")
        val APP_OPEN = booleanPreferencesKey("app_open")

        /**
         * Onboarding: the native banner shown with the storage permission instead of the ad pages,
         * and the exit layout of the onboarding native banner. Both off unless set.
         */
        val NATIVE_BANNER_WITH_PERMISSION = booleanPreferencesKey("native_banner_with_permission")
        val NATIVE_EXIT_LAYOUT = booleanPreferencesKey("native_exit_layout")

        /**
         * The language screens: whether the device's language is highlighted, their native ads,
         * the shimmer while those load, and the ads preloaded there for the screen after them.
         */
        val REMOTE_LANGUAGE_FLAG = booleanPreferencesKey("remote_language_flag")
        val LANGUAGE_AD_FLAG = booleanPreferencesKey("native_language")
        val LANGUAGE_DUP_AD_FLAG = booleanPreferencesKey("native_language_dup")
        val LANGUAGE_DUP_NATIVE_SECONDARY_ENABLED = booleanPreferencesKey("native_language_dup_alt")
        val NOTIFICATION_ENABLED = booleanPreferencesKey("notification_enabled")
        val FIRST_NATIVE_PRIMARY_ENABLED = booleanPreferencesKey("native_onboarding_first")
        val FIRST_NATIVE_SECONDARY_ENABLED = booleanPreferencesKey("native_onboarding_first_alt")
        val SECOND_NATIVE_PRIMARY_ENABLED = booleanPreferencesKey("native_onboarding_second")
        val SECOND_NATIVE_SECONDARY_ENABLED = booleanPreferencesKey("native_onboarding_second_alt")
        val INTER_ONBOARDING_ENABLED = booleanPreferencesKey("inter_onboarding")

        /**
         * The permission screens: their screen switch, their native ad's two units, and the icon
         * in the shimmer shown while it loads.
         */
        val PERMISSION_SCREEN = booleanPreferencesKey("permission_screen")
        val PERMISSION_NATIVE = booleanPreferencesKey("native_permission")
        val PERMISSION_NATIVE_SECONDARY = booleanPreferencesKey("native_permission_alt")
        val NATIVE_ICON = booleanPreferencesKey("native_icon")

        /**
         * Whether the splash ad is still to be shown, and whether it was shown in this launch.
         */
        val SPLASH_AD_PENDING = booleanPreferencesKey("splash_ad_pending")
        val SPLASH_AD_SHOWN = booleanPreferencesKey("splash_ad_shown")

        /**
         * JSON lists, read with Gson by AdRepository.
         */
        val KEY_PREMIUM_CONFIGS = stringPreferencesKey("premium_configs")
        val KEY_PREMIUM_SETTINGS = stringPreferencesKey("premium_settings")

        /**
         * Set once the main screen has offered the rating dialog.
         */
        val KEY_REVIEW_SHOWN = booleanPreferencesKey("review_shown")

        /**
         * The days of use on which the main screen offers the rating dialog, comma separated.
         */
        val KEY_RATING_DAYS = stringPreferencesKey("rating_days")
    }

    // Copies the current remote config values into the local store; false if any step fails.
    override suspend fun saveRemoteData(): Boolean {
        try {
            // Each remote value is looked up by its key's own name, which keeps the key and the
            // remote parameter paired. Only these two JSON lists are copied here.
            AdUtils.writeString(this, KEY_PREMIUM_CONFIGS, FirebaseRemoteConfig.getInstance().getString(KEY_PREMIUM_CONFIGS.name))
            AdUtils.writeString(this, KEY_PREMIUM_SETTINGS, FirebaseRemoteConfig.getInstance().getString(KEY_PREMIUM_SETTINGS.name))
            // Returns true only once both writes are done; if the second write fails, the first
            // one stays written.
            return true
        } catch (e: Exception) {
            // Any exception is logged and turned into false, not thrown to the caller.
            Log.e("AdConfig", "saveRemoteData: ${e.message}")
            return false
        }
    }

    /**
     * A missing key counts as true, so ads are on until a false value is stored.
     */
    fun isAvailable(): Boolean = AdUtils.getBoolean(this, KEY_ADS_ENABLED, true)

    /**
     * Both switches must be on, and each missing key counts as on; e.g. ads_enabled true with
     * show_ads false gives false.
     */
    fun canShowAds(): Boolean = isAvailable() && AdUtils.getBoolean(this, showAds, true)

    /**
     * Whether ads may be shown at all (Home reads it before each placement's own switch).
     */
    fun isEnabled(): Boolean = canShowAds()

    /**
     * The stored switch for all ads, and its changes.
     */
    val configState: Flow<Boolean> get() = AdUtils.getBooleanFlow(this, KEY_ADS_ENABLED, true)

    /**
     * Whether the user's consent lets ads be requested, as UMP answers now.
     */
    val consentState: Flow<Boolean> get() = flow { emit(canRequestAds()) }

    /**
     * UMP is asked on every call and nothing is cached here, so a change in consent shows on the
     * next call.
     */
    fun canRequestAds(): Boolean = UserMessagingPlatform.getConsentInformation(context).canRequestAds()

    /**
     * Off unless set, unlike the ad switches above, which default to on.
     */
    fun isNativeIconEnabled(): Boolean = AdUtils.getBoolean(this, NATIVE_ICON, false)

    /**
     * On unless set.
     */
    fun isNotificationEnabled(): Boolean = AdUtils.getBoolean(this, NOTIFICATION_ENABLED, true)

    fun getString(key: Preferences.Key<String>, defaultValue: String): String {
        return AdUtils.getString(this, key, defaultValue)
    }

    // With no stored value the rating days are 1 to 5, the days MainActivity falls back to.
    fun getConfig(): RatingConfig = RatingConfig(getString(KEY_RATING_DAYS, "1,2,3,4,5"))

    /**
     * The caller picks the default, so one key can read differently from two call sites; keep
     * those defaults matched with the ones here.
     */
    fun read(key: Preferences.Key<Boolean>, defaultValue: Boolean): Boolean = AdUtils.getBoolean(this, key, defaultValue)

    suspend fun write(key: Preferences.Key<Boolean>, value: Boolean) {
        AdUtils.writeBoolean(this, key, value)
    }
}
