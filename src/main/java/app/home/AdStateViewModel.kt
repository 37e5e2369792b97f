/*
 * Decides once, when the view model is built, which ad formats the home screen may show, and keeps
 * each answer in a read-only flag. Every flag needs the repository's ad data source to be enabled.
 * The banner, interstitial, rewarded and app-open flags also need their own feature key. The
 * native flag needs the repository's premium check instead.
 */
package app.home

import premium.AdRepository
import app.prefs.AdConfig
import app.ui.base.AdViewModelBase
import session.SessionManager
import app.utils.isFeatureEnabled

class AdStateViewModel(
    adRepository: AdRepository,
    val userDataRepository: SessionManager
) : AdViewModelBase() {
    val hasBannerAd: Boolean

    val hasAppOpenAd: Boolean

    val hasInterstitialAd: Boolean

    val hasRewardedAd: Boolean

    val hasNativeAd: Boolean

    /**
     * Runs only once, so the flags stay fixed for this view model's lifetime even if the data
     * source changes later.
     */
    init {
        val dataSource = adRepository.adDataSource

        hasBannerAd = dataSource.isEnabled() &&
                dataSource.isFeatureEnabled(AdConfig.BANNER, true)

        hasInterstitialAd = dataSource.isEnabled() &&
                dataSource.isFeatureEnabled(AdConfig.INTERSTITIAL, true)

        hasRewardedAd = dataSource.isEnabled() &&
                dataSource.isFeatureEnabled(AdConfig.REWARDED, true)

        if (dataSource.isEnabled()) {
            dataSource.isFeatureEnabled(AdConfig.NATIVE, true)
        }
        hasNativeAd = dataSource.isEnabled() &&
                adRepository.isPremiumUnlocked()

        hasAppOpenAd = dataSource.isEnabled() &&
                dataSource.isFeatureEnabled(AdConfig.APP_OPEN, true)

    }
}
