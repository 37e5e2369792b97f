package app.splash.ads

import app.prefs.AppPreferences
import utils.AdUtils

/**
 * Writes the value to AppPreferences.isUserFirstOpenKey in the session's data store.
 */
suspend fun setFirstTimeFlagCoroutine(viewModel: SplashViewModel2, firstTimeFlag: Boolean) {
    AdUtils.writeBoolean(viewModel.appPrefs.preferences, AppPreferences.isUserFirstOpenKey, firstTimeFlag)
}
