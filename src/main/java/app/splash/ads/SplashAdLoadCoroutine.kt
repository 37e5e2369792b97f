/*
 * Picks which ads to preload and which splash ad to show, then leaves the splash screen once that
 * ad flow finishes. If the activity's ad data store is unavailable, it goes straight to the next
 * screen. Otherwise it first sets the open-app ad state. It then preloads ads for the screen the
 * user is likely to reach next (language, intro, permission or home) and may show a banner. Last,
 * it takes one interstitial path, which ends in openNextScreen or loadInterSplash. It reads and
 * writes activity fields such as interHfJob, splashAdType, loadingTimeout and minDelay.
 */
package app.splash.ads

import admob.AdmobManager
import admob.InterstitialManager
import admob.SplashRetryCallback
import ads.AdNetworkManager
import ads.SplashAdCallback
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.prefs.AdConfig
import norririx.vn.melbenex.presentation.screen.splash.SplashActivity
import compat.VersionUtils
import datastore.getFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AdLogTree
import logging.AdLogger
import mediation.MediationInterstitialManager
import preload.PreloadAds
import preload.PreloadInter
import preload.SplashAdType
import utils.EventLogger
import utils.StoragePermission

// Inner coroutine: checks preconditions and dispatches ad loading sequences.
suspend fun splashAdLoadCoroutine(activity: SplashActivity) {
    // Attaches the banner helper to the flBanner container before loading, so the banner has a
    // view to fill.
    fun showBannerAd() {
        val bannerAdHelper = activity.bannerAdHelper
        val rootView = activity.binding.flBanner
        bannerAdHelper.setContainer(rootView)
        bannerAdHelper.loadBanner()
    }

    // Loads the splash interstitial through the network chosen by config.type, and both branches
    // go to the next screen through onAdDone.
    fun loadInterSplashHFThenNext() {
        EventLogger.logEvent("load_inter_splash_hf")
        val adConfigLoader = AdNetworkManager.getInstance()
        val onAdDone: () -> Unit = {
            activity.openNextScreen()
        }
        val adFormatType = adConfigLoader.config.type
        val loadingTimeout = activity.loadingTimeout
        val minDelay = activity.minDelay
        // Type 0 uses InterstitialManager with a retry callback, and type 1 uses the mediation
        // manager. No other value starts a load or calls onAdDone here.
        if (adFormatType != 0) {
            if (adFormatType == 1) {
                MediationInterstitialManager.getInstance()
                    .loadSplashInterstitial(activity, loadingTimeout, minDelay, SplashAdCallback(onAdDone, 1))
            }
        } else {
            val interstitialManager = InterstitialManager.getInstance()
            interstitialManager.loadSplashInterstitial(
                activity, loadingTimeout, minDelay,
                SplashRetryCallback(interstitialManager, activity, loadingTimeout, minDelay, onAdDone)
            )
        }
    }

    if (activity.repository.adRepository.adDataStore.isAvailable()) {
        val splashActivity = activity
        val adConfig = splashActivity.repository.adRepository
        val adDataStore = adConfig.adDataStore
        // The open-app ad stays enabled only when openSplash is set. When openSplashHf is also
        // set, the open-app ad unit id is replaced.
        if (getFlag(adDataStore, AdConfig.openSplash, true) && adConfig.adDataStore.isAvailable()) {
            val adConfig2 = splashActivity.repository.adRepository
            val adDataStore2 = adConfig2.adDataStore
            if (getFlag(adDataStore2, AdConfig.openSplashHf, true) && adConfig2.adDataStore.isAvailable()) {
                AdmobManager.getInstance().openAppAdUnitId = "ca-app-pub-0000000000000000/0000000000"
            }
        } else {
            // Reached when openSplash is off or the store became unavailable, so open-app ads are
            // turned off for this launch.
            AdmobManager.getInstance().isOpenAppEnabled = false
        }
        // Launches flagged as KEY_OPEN_UNINSTALL skip all preloading, but the banner and
        // interstitial steps below still run.
        if (!splashActivity.getIntent().getBooleanExtra("KEY_OPEN_UNINSTALL", false)) {
            // This is 1 only when remote is enabled and the app has been opened at least twice.
            // For example, a count of 1 gives 0, so the flow falls through to the intro or
            // permission checks.
            val adLoadingCount = if (splashActivity.repository.remoteEnabled &&
                splashActivity.repository.userDataRepository.getOpenAppCount() >= 2) 1 else 0
            // On the very first open, language native ads are preloaded, since the language screen
            // comes first.
            if (splashActivity.repository.userDataRepository.getOpenAppCount() == 0) {
                AdLogger.tree.tag("TAG_PRELOAD_AD")
                AdLogTree.flush()
                PreloadAds.preloadNativeLanguage(splashActivity)
                PreloadAds.preloadNativeLanguageAlt(splashActivity)
            } else if (adLoadingCount != 0) {
                // Returning users with remote enabled get language ads until language is done, and
                // home ads after that.
                if (!splashActivity.repository.userDataRepository.isLanguageDone()) {
                    AdLogger.tree.tag("TAG_PRELOAD_AD")
                    AdLogTree.flush()
                    PreloadAds.preloadNativeLanguage(splashActivity)
                    PreloadAds.preloadNativeLanguageAlt(splashActivity)
                } else {
                    AdLogger.tree.tag("TAG_PRELOAD_AD")
                    AdLogTree.flush()
                    PreloadInter.preloadInterHome(splashActivity)
                    PreloadAds.preloadNativeHome(splashActivity, 1)
                }
            } else if (!splashActivity.repository.userDataRepository.isIntroDone()) {
                PreloadAds.preloadNativeIntro(splashActivity)
            } else {
                var isAllPermissionGranted: Boolean
                // Below Android R, every permission in StoragePermission must be granted. From R
                // on, the all-files access check is used instead.
                if (!VersionUtils.isAtLeastR()) {
                    val permissionsToCheck = StoragePermission.permissions
                    var allGranted = true
                    for (permission in permissionsToCheck) {
                        val permissionCheckResult = ContextCompat.checkSelfPermission(splashActivity, permission)
                        // A result other than 0 (PackageManager.PERMISSION_GRANTED) ends the loop,
                        // because one denial is enough.
                        if (permissionCheckResult != 0) {
                            allGranted = false
                            break
                        }
                    }
                    isAllPermissionGranted = allGranted
                } else {
                    isAllPermissionGranted = Environment.isExternalStorageManager()
                }
                // With storage access, the home ads are preloaded. Without it, the permission
                // screen's native ad is preloaded.
                if (isAllPermissionGranted) {
                    AdLogger.tree.tag("TAG_PRELOAD_AD")
                    AdLogTree.flush()
                    PreloadAds.preloadNativeHome(activity, 1)
                    PreloadInter.preloadInterHome(activity)
                } else {
                    AdLogger.tree.tag("TAG_PRELOAD_AD")
                    AdLogTree.flush()
                    PreloadAds.preloadNativePermission(activity)
                }
            }
        }
        val adConfig4 = activity.repository.adRepository
        val adDataStore4 = adConfig4.adDataStore
        if (getFlag(adDataStore4, AdConfig.bannerSplash, true) && adConfig4.adDataStore.isAvailable()) {
            showBannerAd()
        }
        val adConfig5 = activity.repository.adRepository.adDataStore
        // The HF-first path runs before the plain interSplash flags, so when it is on, those flags
        // are not checked.
        if (getFlag(adConfig5, AdConfig.interSplashHfFirst, true)) {
            val hfJob: Job? = activity.interHfJob
            // Cancelling any earlier job first makes sure only one HF timeout coroutine runs for
            // this activity.
            hfJob?.cancel(null)
            activity.interHfJob = activity.lifecycleScope.launch {
                interSplashHfTimeoutCoroutine(activity)
            }
            activity.splashAdType = SplashAdType.INTER_HF
            // The callback chains into loadInterSplash, so a second splash interstitial can follow
            // the HF one.
            InterstitialManager.getInstance().loadSplashInterstitial(activity, activity.loadingTimeout, activity.minDelay) {
                activity.loadInterSplash()
            }
        } else {
            val adConfig6 = activity.repository.adRepository
            val adDataStore5 = adConfig6.adDataStore
            if (getFlag(adDataStore5, AdConfig.interSplash, true) && adConfig6.adDataStore.isAvailable()) {
                val adConfig7 = activity.repository.adRepository
                val adDataStore6 = adConfig7.adDataStore
                // With both interSplash and interSplashHf on, the HF load runs first. With only
                // interSplash on, the regular splash interstitial loads directly.
                if (getFlag(adDataStore6, AdConfig.interSplashHf, true) && adConfig7.adDataStore.isAvailable()) {
                    loadInterSplashHFThenNext()
                } else {
                    activity.loadInterSplash()
                }
            } else {
                // When interstitials are off, nothing blocks navigation, so the next screen opens
                // at once.
                activity.openNextScreen()
            }
        }
    } else {
        // With no ad store, no ad is set up at all and the splash moves on immediately.
        activity.openNextScreen()
    }
}
