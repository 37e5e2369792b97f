package app.splash.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AdConfig
import app.prefs.RemoteUiDataStore
import kotlinx.coroutines.launch
import premium.AdRepository
import session.SessionManager
import settings.SettingsRepository

class SplashViewModel2(
    val remoteConfig: AdRepository,
    val appPrefs: SessionManager,
    val adsDataStore: AdConfig,
    val remoteLogicRepository: SettingsRepository
) : ViewModel() {

    /**
     * Read once at construction, so later changes to configReopenApp are not seen by this
     * instance.
     */
    val returnUserFlowEnabled = remoteLogicRepository.getBoolean(RemoteUiDataStore.configReopenApp)

    /**
     * A first open: records that the app has been opened and starts (or not) the first-open
     * funnel tracking.
     */
    fun trackingEvent(isTracking: Boolean) {
        viewModelScope.launch {
            setFirstTimeFlagCoroutine(this@SplashViewModel2, true)
            setFirstTimeLaunchCoroutine(this@SplashViewModel2, isTracking)
        }
    }

    /**
     * A later open: only the first-open funnel tracking is set.
     */
    fun trackingEventFo(isTracking: Boolean) {
        viewModelScope.launch { setFirstTimeLaunchCoroutine(this@SplashViewModel2, isTracking) }
    }
}
