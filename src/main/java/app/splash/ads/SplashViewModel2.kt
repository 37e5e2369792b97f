package app.splash.ads

import androidx.lifecycle.ViewModel
import app.prefs.AdConfig
import app.prefs.RemoteUiDataStore
import premium.AdRepository
import session.SessionManager
import settings.SettingsRepository

class SplashViewModel(
    val adRepository: AdRepository,
    val userDataRepository: SessionManager,
    val adDataStore: AdConfig,
    val remoteLogicRepository: SettingsRepository
) : ViewModel() {

    /**
     * Read once at construction, so later changes to configReopenApp are not seen by this
     * instance.
     */
    val remoteEnabled = remoteLogicRepository.getBoolean(RemoteUiDataStore.configReopenApp)

}
