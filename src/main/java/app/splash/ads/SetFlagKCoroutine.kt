package app.splash.ads

import app.prefs.UserDataStore
import datastore.setFlag

/**
 * Writes the value to UserDataStore.firstTimeFlag in the session's data store.
 */
suspend fun setFirstTimeFlagCoroutine(viewModel: SplashViewModel, firstTimeFlag: Boolean) {
    setFlag(viewModel.userDataRepository.dataStore, UserDataStore.firstTimeFlag, firstTimeFlag)
}
