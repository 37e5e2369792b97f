package app.splash.ads

import app.prefs.AppPreferences
import utils.AdUtils

/**
 * Writes the value to AppPreferences.isTrackingUfoKey in the session's data store.
 */
suspend fun setFirstTimeLaunchCoroutine(viewModel: SplashViewModel2, isFirstTimeLaunch: Boolean) {
    AdUtils.writeBoolean(viewModel.appPrefs.preferences, AppPreferences.isTrackingUfoKey, isFirstTimeLaunch)
}
