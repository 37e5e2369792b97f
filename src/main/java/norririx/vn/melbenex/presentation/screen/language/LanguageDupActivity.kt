package norririx.vn.melbenex.presentation.screen.language

import adloader.AdLoader
import app.ads.AdEventRelay
import admanager.InterstitialAdManager
import admanager.NativeAdManager
import android.content.pm.PackageManager
import android.os.Environment
import norririx.vn.melbenex.R
import com.facebook.appevents.m_2
import app.ui.util.FeatureFlags
import config.AppRemoteConfig
import app.prefs.RemoteUiDataStore
import core.ColorResources
import databinding.LanguageBinding
import helpers.STORAGE_PERMISSIONS
import helpers.makeGone
import helpers.makeVisible
import model.SelectableItem
import nativeads.NativeAdHelper
import util.getBoolean

/**
 * Second picker screen. Selection stays on this screen, and while it is shown the ads for
 * whichever screen comes next are preloaded.
 */
class LanguageDupActivity : LanguageActivity() {

    /**
     * The shimmer layout is passed only when notifications are enabled, otherwise null. The
     * secondary unit follows a remote flag that defaults to true.
     */
    override fun getAdHelper(): NativeAdHelper {
        val isAdEnabled = viewModel.isAdEnabled()
        val remoteConfig = viewModel.remoteConfigRepository.remoteConfig
        return m_2.a(
            this,
            "ca-app-pub-0000000000000000/0000000001",
            isAdEnabled,
            R.layout.ads_native_language_full,
            "ca-app-pub-0000000000000000/0000000002",
            remoteConfig.getBoolean(AppRemoteConfig.LANGUAGE_DUP_NATIVE_SECONDARY_ENABLED, true),
            this,
            if (viewModel.isNotificationEnabled) R.layout.ads_native_shimmer_without_media_full else null,
            true,
            32
        )
    }

    /**
     * Replaces the base behaviour so that choosing a language here marks it instead of opening
     * another LanguageDupActivity.
     */
    override fun onLanguageSelected(languageItem: SelectableItem) {
        adapter?.selectItem(languageItem)
        viewModel.selectedLanguage = languageItem
    }

    override fun updateDoneButtons() {
        when (viewModel.remoteLogicRepository.getString(RemoteUiDataStore.languageNextTick, "tick")) {
            "next" -> {
                (binding as LanguageBinding).btDone.makeVisible()
                (binding as LanguageBinding).btTickDone.makeGone()
            }

            else -> {
                (binding as LanguageBinding).btDone.makeGone()
                (binding as LanguageBinding).btTickDone.makeVisible()
            }
        }
    }


    /**
     * The branches follow the same launch count and onboarding conditions as
     * ApplyLanguageActivity.navigateNext, so the preloaded ads match the screen reached next.
     */
    override fun initViews() {
        super.initViews()
        val isOnboard = viewModel.isFeatureActive &&
                viewModel.userDataRepository.getLaunchCount() >= 2 &&
                !viewModel.userDataRepository.isOnboardingCompleted()

        // First launch: two native ads are preloaded for the onboarding flow, each unit gated by
        // its own remote flag.
        if (viewModel.userDataRepository.getLaunchCount() == 0) {
            // First launch: preload two native ads, each ad unit gated by its remote flag
            val firstPrimaryEnabled = NativeAdManager.instance.remoteConfig.isLoaded() &&
                    NativeAdManager.instance.remoteConfig.getBoolean(AppRemoteConfig.FIRST_NATIVE_PRIMARY_ENABLED, true)
            val firstSecondaryEnabled = NativeAdManager.instance.remoteConfig.isLoaded() &&
                    NativeAdManager.instance.remoteConfig.getBoolean(AppRemoteConfig.FIRST_NATIVE_SECONDARY_ENABLED, true)
            m_2.b(
                this,
                "ca-app-pub-0000000000000000/0000000003",
                "ca-app-pub-0000000000000000/0000000004",
                2131558586,
                firstPrimaryEnabled,
                firstSecondaryEnabled,
                4
            )

            val secondPrimaryEnabled = NativeAdManager.instance.remoteConfig.isLoaded() &&
                    NativeAdManager.instance.remoteConfig.getBoolean(AppRemoteConfig.SECOND_NATIVE_PRIMARY_ENABLED, true)
            val secondSecondaryEnabled = NativeAdManager.instance.remoteConfig.isLoaded() &&
                    NativeAdManager.instance.remoteConfig.getBoolean(AppRemoteConfig.SECOND_NATIVE_SECONDARY_ENABLED, true)
            m_2.b(
                this,
                "ca-app-pub-0000000000000000/0000000005",
                "ca-app-pub-0000000000000000/0000000006",
                2131558580,
                secondPrimaryEnabled,
                secondSecondaryEnabled,
                2
            )

        } else if (isOnboard) {
            val remoteConfig = InterstitialAdManager.instance.remoteConfig
            // If remote config is not loaded or the onboarding interstitial is switched off, the
            // default interstitial is loaded instead.
            if (remoteConfig.isLoaded() &&
                remoteConfig.getBoolean(AppRemoteConfig.INTER_ONBOARDING_ENABLED, true)
            ) {
                // Load only when nothing is loading and no ready ad is kept yet
                if (!InterstitialAdManager.isLoading &&
                    InterstitialAdManager.loadedAd?.isReady() != true &&
                    InterstitialAdManager.instance.remoteConfig.isLoaded()
                ) {
                    val config = InterstitialAdManager.instance.remoteConfig
                    // isLoading is set before the request so a repeated call finds a load in
                    // progress and does not start a second one.
                    if (config.isLoaded() && config.getBoolean(AppRemoteConfig.INTER_ONBOARDING_ENABLED, true)) {
                        InterstitialAdManager.isLoading = true
                        AdLoader.getInstance().loadInterstitial(
                            this,
                            "ca-app-pub-0000000000000000/0000000007",
                            AdEventRelay(this)
                        )
                    }
                }
            } else {
                InterstitialAdManager.loadDefault(this)
            }

        } else if (!viewModel.userDataRepository.isPermissionStepEnabled()) {
            // Without a permission step the next screen is home, so only home ads are needed.
            NativeAdManager.preloadHomeAds(this)
        } else {
            // Same storage check as ApplyLanguageActivity: runtime permissions below Android 11,
            // all-files access from Android 11 on.
            val hasPermission = if (!FeatureFlags.isAndroid11OrAbove()) {
                STORAGE_PERMISSIONS.all {
                    ColorResources.checkSelfPermission(
                        this@LanguageDupActivity,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }
            } else {
                Environment.isExternalStorageManager()
            }

            if (hasPermission) {
                // With access granted the main screen comes next, so its native and interstitial
                // ads are preloaded. Otherwise the permission screen's ads are preloaded.
                NativeAdManager.preloadMainAds(this, 1)
                InterstitialAdManager.preload(this)
            } else {
                NativeAdManager.preloadPermissionAds(this)
            }
        }
    }
}
