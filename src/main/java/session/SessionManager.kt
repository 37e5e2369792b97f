package session

import app.prefs.AppPreferences
import billing.AppSettings
import kotlinx.coroutines.flow.Flow
import utils.AdUtils

/**
 * The user's state (language, first-run steps, counts) over AppPreferences.
 */
class SessionManager(val preferences: AppPreferences) {

    /**
     * How many times the app has been opened; 0 until the first run reaches the main screen.
     */
    fun getOpenCount(): Int = preferences.getInt(AppPreferences.openAppCountKey, 0)

    /**
     * True while the first-open funnel is tracked.
     */
    fun isFirstOpen(): Boolean = AdUtils.getBoolean(preferences, AppPreferences.isTrackingUfoKey, false)

    /**
     * True on the user's first launch, while IS_USER_FIRST_OPEN is set.
     */
    fun isFirstLaunch(): Boolean = AdUtils.getBoolean(preferences, AppPreferences.isUserFirstOpenKey, false)

    /**
     * The stored language_code, "" until a language is chosen; emits again on every change.
     */
    fun getLanguageFlow(): Flow<String> = preferences.languageFlow

    /**
     * An empty code, stored or defaulted, counts as no language chosen.
     */
    fun isLanguageSelected(): Boolean = preferences.getString(AppPreferences.languageCodeKey, "").isNotEmpty()

    /**
     * These flags read false until written; each read blocks until the stored snapshot is read.
     */
    fun isWelcomeDone(): Boolean = AdUtils.getBoolean(preferences, AppPreferences.isWelcomeCompletedKey, false)

    fun hasRated(): Boolean = AdUtils.getBoolean(preferences, AppPreferences.isRatedKey, false)

    /**
     * Read on every call; SessionManager keeps no copy of any flag.
     */
    fun isOnboardingCompleted(): Boolean = AdUtils.getBoolean(preferences, AppPreferences.isCompletedOnboardingKey, false)

    /**
     * The stored count_session: the number of the current session, raised by MainActivity each
     * time the app starts through the splash; 0 before the first.
     */
    fun getSessionNumber(): Int = preferences.getInt(AppPreferences.countSessionKey, 0)

    /**
     * True once billing reports an owned product.
     */
    fun isVip(): Boolean = AppSettings.getInstance().isPurchased
}
