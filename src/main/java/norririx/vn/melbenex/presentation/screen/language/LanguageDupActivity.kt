/*
 * Second language list, opened after the first pick, where a tap only marks the row and a done
 * button confirms it. It replaces the base ad helper with a full-size one that has a secondary ad
 * unit. It shows one of two done buttons according to a remote value. After the base setup,
 * initViews preloads ads for the screen that will follow. It chooses by the same open-count,
 * onboarding and storage-permission checks used in ApplyLanguageActivity.navigateNext.
 */
package norririx.vn.melbenex.presentation.screen.language

import app.ads.base.AdLoader
import app.ads.AdEventRelay
import app.ads.AdLoaderHelper
import app.ads.AdManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import norririx.vn.melbenex.R
import app.ads.NativeAdPreloader
import app.prefs.AdConfig
import app.prefs.RemoteUiDataStore
import androidx.core.content.ContextCompat
import app.helpers.REQUIRED_STORAGE_PERMISSIONS
import app.helpers.makeGone
import app.helpers.makeVisible
import norririx.vn.melbenex.model.LanguageModel
import app.ads.nativead.NativeAdHelper
import utils.AdUtils

class LanguageDupActivity : LanguageActivity() {

    /**
     * A new helper is built on each call rather than cached. The shimmer layout is given only when
     * notifications are enabled, otherwise null.
     */
    override fun getAdHelper(): NativeAdHelper {
        val isAdEnabled = viewModel.isAdEnabled()
        val remoteConfig = viewModel.adRepository.adDataSource
        return NativeAdPreloader.createHelper(
            this,
            "ca-app-pub-0000000000000000/0000000001",
            isAdEnabled,
            R.layout.ads_native_language_full,
            "ca-app-pub-0000000000000000/0000000002",
            AdUtils.getBoolean(remoteConfig, AdConfig.LANGUAGE_DUP_NATIVE_SECONDARY_ENABLED, true),
            this,
            if (viewModel.isNotificationEnabled) R.layout.ads_native_shimmer_without_media_full else null
        )
    }

    /**
     * Overrides the base tap so no further screen opens; the selection waits for the done button.
     */
    override fun onLanguageSelected(languageItem: LanguageModel) {
        adapter?.selectItem(languageItem)
        viewModel.selectedLanguage = languageItem
    }

    override fun updateDoneButtons() {
        // Same remote key as the apply screen: "next" shows btDone, anything else shows the tick
        // button.
        when (viewModel.remoteLogicRepository.getString(RemoteUiDataStore.languageNextTick, "tick")) {
            "next" -> {
                binding.btDone.makeVisible()
                binding.btTickDone.makeGone()
            }

            else -> {
                binding.btDone.makeGone()
                binding.btTickDone.makeVisible()
            }
        }
    }


    override fun initViews() {
        // The base setup runs first, so the adapter, scroll restore and logging are in place
        // before any preload.
        super.initViews()
        // The same three conditions as navigateNext, so each preload below matches the branch that
        // navigation takes.
        val isOnboard = viewModel.isFeatureActive &&
                viewModel.userDataRepository.getOpenCount() >= 2 &&
                !viewModel.userDataRepository.isOnboardingCompleted()

        // Open count 0 is tested before onboarding, in the same order as navigateNext.
        if (viewModel.userDataRepository.getOpenCount() == 0) {
            // First launch: preload two native ads, each ad unit gated by its remote flag
            val firstPrimaryEnabled = viewModel.adRepository.adDataSource.canShowAds() &&
                    AdUtils.getBoolean(viewModel.adRepository.adDataSource, AdConfig.FIRST_NATIVE_PRIMARY_ENABLED, true)
            // Each unit needs canShowAds plus its own remote flag, with true given as the
            // fallback.
            val firstSecondaryEnabled = viewModel.adRepository.adDataSource.canShowAds() &&
                    AdUtils.getBoolean(viewModel.adRepository.adDataSource, AdConfig.FIRST_NATIVE_SECONDARY_ENABLED, true)
            NativeAdPreloader.preloadPriority(
                this,
                "ca-app-pub-0000000000000000/0000000003",
                "ca-app-pub-0000000000000000/0000000004",
                R.layout.admob_native_layout,
                firstPrimaryEnabled,
                firstSecondaryEnabled,
                4
            )

            val secondPrimaryEnabled = viewModel.adRepository.adDataSource.canShowAds() &&
                    AdUtils.getBoolean(viewModel.adRepository.adDataSource, AdConfig.SECOND_NATIVE_PRIMARY_ENABLED, true)
            val secondSecondaryEnabled = viewModel.adRepository.adDataSource.canShowAds() &&
                    AdUtils.getBoolean(viewModel.adRepository.adDataSource, AdConfig.SECOND_NATIVE_SECONDARY_ENABLED, true)
            NativeAdPreloader.preloadPriority(
                this,
                "ca-app-pub-0000000000000000/0000000005",
                "ca-app-pub-0000000000000000/0000000006",
                R.layout.admob_native_layout,
                secondPrimaryEnabled,
                secondSecondaryEnabled,
                2
            )

        } else if (isOnboard) {
            val remoteConfig = viewModel.adRepository.adDataSource
            // Outer gate on the repository's data source; when it fails, the else branch hands off
            // to preloadNextInterstitial instead.
            if (remoteConfig.canShowAds() &&
                AdUtils.getBoolean(remoteConfig, AdConfig.INTER_ONBOARDING_ENABLED, true)
            ) {
                // Load only when nothing is loading and no ready ad is kept yet
                if (!AdManager.isNextInterstitialLoading &&
                    AdManager.nextInterstitialAd?.isReady() != true &&
                    AdManager.config.adDataSource.canShowAds()
                ) {
                    // Re-checked against AdManager's own config, which is a separate reference
                    // from the repository's.
                    val config = AdManager.config.adDataSource
                    if (config.canShowAds() && AdUtils.getBoolean(config, AdConfig.INTER_ONBOARDING_ENABLED, true)) {
                        // Set before the load starts, so a repeat call sees a load in progress and
                        // skips.
                        AdManager.isNextInterstitialLoading = true
                        AdLoader.getInstance().loadInterstitialAd(
                            this,
                            "ca-app-pub-0000000000000000/0000000007",
                            AdEventRelay(this)
                        )
                    }
                }
            } else {
                AdManager.preloadNextInterstitial(this)
            }

        } else if (viewModel.remoteLogicRepository.getBoolean(RemoteUiDataStore.requestPermissionWhenOpenMain)) {
            // With this remote flag set only a native ad is loaded, and storage permission is not
            // checked.
            AdLoaderHelper.loadNativeAd(this)
        } else {
            // Same check as on the apply screen: runtime permissions below Android 11, all-files
            // access from Android 11 on.
            val hasPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                REQUIRED_STORAGE_PERMISSIONS.all {
                    ContextCompat.checkSelfPermission(
                        this@LanguageDupActivity,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }
            } else {
                Environment.isExternalStorageManager()
            }

            if (hasPermission) {
                AdLoaderHelper.loadNativeAd(this)
                AdManager.preloadFirstInterstitial(this)
            } else {
                // Without storage access only a banner is loaded, and no interstitial.
                AdLoaderHelper.loadBannerAd(this, 1)
            }
        }
    }
}
