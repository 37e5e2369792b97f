package app.splash.ads

import app.prefs.UserDataStore
import datastore.setFlag

/**
 * Writes the value to UserDataStore.firstTimeLaunch in the session's data store.
 */
suspend fun setFirstTimeLaunchCoroutine(viewModel: SplashViewModel, isFirstTimeLaunch: Boolean) {
    setFlag(viewModel.userDataRepository.dataStore, UserDataStore.firstTimeLaunch, isFirstTimeLaunch)
}
