package app.onboarding

import androidx.lifecycle.ViewModel
import app.prefs.RemoteUiDataStore
import premium.AdRepository
import app.prefs.AdConfig
import app.di.SessionManager
import app.ui.base.SettingsRepository
import app.helpers.AdUtils

class OnBoardingViewModel(
    adRepository: AdRepository,
    val userDataRepository: SessionManager,
    remoteLogicRepository: SettingsRepository
) : ViewModel() {
    var isInitialized = false

    var visitCount = 0
    val viewedPages = hashMapOf<Int, Boolean>()
    /**
     * Each ad flag is false until the data source is loaded. All these vals are read once, when
     * the view model is built.
     */
    val isBannerAdEnabled = adRepository.dataSource.let { it.isLoaded && AdUtils.isJsonEnabled(it, AdConfig.BANNER_KEY, true) }
    val isInterstitialAdEnabled = adRepository.dataSource.let { it.isLoaded && AdUtils.isJsonEnabled(it, AdConfig.INTER_KEY, true) }
    val isNativeAdEnabled = adRepository.dataSource.let { it.isLoaded && AdUtils.isJsonEnabled(it, AdConfig.NATIVE_KEY, true) }
    val isAdsRemoved = adRepository.dataSource.isRemoved
    val isVip = userDataRepository.isVipUser()
    /**
     * Needs the remote flag, at least two visits and no earlier rating.
     */
    val showRateDialog = remoteLogicRepository.isEnabled(RemoteUiDataStore.SHOW_RATE_KEY) && userDataRepository.visitCount() >= 2 && !userDataRepository.hasRated()

    fun isFirstTimeUser(): Boolean =
        userDataRepository.visitCount() == 0
}
