package app.onboarding

import androidx.lifecycle.ViewModel
import app.R
import app.ads.NativeAdPreloader
import app.ads.state.AdState
import app.prefs.RemoteUiDataStore
import premium.AdRepository
import app.prefs.AdConfig
import session.SessionManager
import settings.SettingsRepository
import utils.AdUtils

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
    val isBannerAdEnabled = adRepository.adDataSource.let { it.canShowAds() && AdUtils.getBoolean(it, AdConfig.BANNER, true) }
    val isInterstitialAdEnabled = adRepository.adDataSource.let { it.canShowAds() && AdUtils.getBoolean(it, AdConfig.INTER_HOME, true) }
    val isNativeAdEnabled = adRepository.adDataSource.let { it.canShowAds() && AdUtils.getBoolean(it, AdConfig.NATIVE, true) }
    val isAdsRemoved = !AdUtils.getBoolean(adRepository.adDataSource, AdConfig.showAds, true)
    val isVip = userDataRepository.isVip()
    /**
     * Needs the remote flag, at least two visits and no earlier rating.
     */
    val showRateDialog = remoteLogicRepository.getBoolean(RemoteUiDataStore.SHOW_RATE_KEY) && userDataRepository.getOpenCount() >= 2 && !userDataRepository.hasRated()

    /**
     * The native ad pages go into the pager only when the ad of the first one has filled (it was
     * preloaded into its slot before onboarding opened); with no fill there are no ad pages.
     */
    val shouldShowOnboardingAds = NativeAdPreloader.getState(
        AdPlacementIds.ufoNativeFullScreen(AdPlacementIds.prodRemote(), AdPlacementIds.ufoNativeFullScreenTest()),
        R.layout.ad_native_custom_cta_btn_white_purple_filled
    ).value is AdState.ReadyAd
    val isBindNativeBannerWithPermission = AdUtils.getBoolean(adRepository.adDataSource, AdConfig.NATIVE_BANNER_WITH_PERMISSION, false)
    val isNativeOnboardingEnabled = adRepository.adDataSource.let { it.canShowAds() && AdUtils.getBoolean(it, AdConfig.NATIVE_ONBOARDING, true) }
    val isNativeOnboardingBackupEnabled = adRepository.adDataSource.let { it.canShowAds() && AdUtils.getBoolean(it, AdConfig.NATIVE_ONBOARDING_ALT, true) }
    val useNativeExitLayout = AdUtils.getBoolean(adRepository.adDataSource, AdConfig.NATIVE_EXIT_LAYOUT, false)
    /**
     * Off (the default): the last page leads to the welcome screen instead of the storage check.
     */
    val shouldShowPermissionRequest = remoteLogicRepository.getBoolean(RemoteUiDataStore.requestPermissionWhenOpenMain)

    val isFirstTimeUser: Boolean
        get() = userDataRepository.getOpenCount() == 0
}
