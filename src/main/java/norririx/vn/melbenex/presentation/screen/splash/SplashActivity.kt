package norririx.vn.melbenex.presentation.screen.splash

import app.ads2.AdsConsentManager
import admob.AppOpenManager
import admob.ConsentHelper
import app.ads2.AdSplashManager
import ads.AdsManager
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Handler
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.language.LanguageActivity
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.screen.permission.PermissionActivity
import norririx.vn.melbenex.presentation.screen.welcome.WelcomeActivity
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity
import base.NavActivity
import common.AdType
import common.SubscriptionPreloader
import compat.VersionUtils
import datastore.AdsDataStore
import datastore.AppDataStore
import extensions.getBoolean
import extensions.putBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import logging.flushLogs
import app.ads.AdManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import purchase.PurchaseState
import splash.SplashAdCallback
import splash.SplashInterstitialCallback
import splash.SplashNavigationCallback
import app.splash.ads.SplashViewModel2
import utils.Permissions
import app.helpers.ViewUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : NavActivity() {

    private val adManager: AdSplashManager by inject()
    val repository: SplashViewModel2 by viewModel()

    private val navigationListener by lazy { SplashNavigationCallback(this) }
    private val interstitialListener by lazy { SplashInterstitialCallback(this) }
    private val hfListener by lazy { SplashAdCallback(this) }

    private var adType: AdType = AdType.INTER_HF
    private var fallbackToNative = false
    private var isPaused = false
    private var wasStopped = false
    /**
     * The load timeout (30000 ms, 30 s) and the delay (3000 ms, 3 s) are passed to
     * loadSplashInterstitialAds.
     */
    private val adLoadTimeoutMillis: Long = 30000
    private val adDelayMillis: Long = 3000
    private val timeoutMillis: Long = 60000
    private var loadJob: Job? = null

    override fun onPause() {
        super.onPause()
        isPaused = true
        loadJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        val adsDataStore = repository.remoteConfig.adsDataStore
        // The flag defaults to true, so when the key is absent the splash ad is treated as
        // pending.
        if (adsDataStore.getBoolean(AdsDataStore.SPLASH_AD_PENDING, true)) {
            // When ads may not be shown, nothing else happens in this method.
            if (!repository.remoteConfig.adsDataStore.canShowAds()) {
                return
            }
            // Shows the ad of the type that was loaded for the splash
            when (adType.ordinal) {
                0 -> AdsManager.getInstance().showInterstitialSplash(this, interstitialListener)
                1 -> {
                    val appOpenManager = AppOpenManager.getInstance()
                    // The app-open ad is shown after a 1000 ms delay and navigates on when it
                    // finishes.
                    Handler(mainLooper).postDelayed({
                        appOpenManager.showSplashAd(this) { navigateNext() }
                    }, 1000)
                }
                // fallbackToNative is set only after the native ad state flow has emitted. Control
                // then passes to NativeSplashActivity with the uninstall extra forwarded. finish()
                // removes this screen from the back stack.
                2 -> if (fallbackToNative) {
                    val nativeSplashIntent = Intent(this, NativeSplashActivity::class.java)
                    nativeSplashIntent.putExtra(
                        "KEY_OPEN_UNINSTALL",
                        intent.getBooleanExtra("KEY_OPEN_UNINSTALL", false)
                    )
                    startActivity(nativeSplashIntent)
                    finish()
                } else {
                    navigateNext()
                }
                3 -> AdsManager.getInstance().showSplashAd(this, hfListener)
            }
        } else if (wasStopped) {
            wasStopped = false
            AdsManager.getInstance().showSplashAd(this, hfListener)
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun getLayoutId(): Int
        = R.layout.activity_splash

    override fun initViews() {
        // A companion flag that stays set for the rest of the process once any splash has
        // initialised.
        splashShown = true

        val prefs = repository.appPrefs
        // The count is only raised once it is non-zero. A count of 0 stays 0 here, which sends
        // navigateNext to the language screen. A count of 1 becomes 2 and enables the
        // returning-user shortcut.
        if (prefs.getOpenCount() != 0) {
            prefs.dataStore.putInt(AppDataStore.OPEN_COUNT, prefs.getOpenCount() + 1)
        }

        // An IS_FO value of true tracks through trackingEventFo. Otherwise the regular tracking
        // event is sent.
        if (repository.appPrefs.dataStore.getBoolean(AppDataStore.IS_FO, false)) {
            Log.d("SplashDebug", "trackingEvent: isFo")
            repository.trackingEventFo(false)
        } else {
            repository.trackingEvent(true)
        }

        if (repository.appPrefs.isFirstOpen()) {
            ViewUtils.logEvent("ufo_splash")
        }

        lifecycleScope.launch(Dispatchers.Main) { initAds() }
    }

    private suspend fun initAds() {
        // SPLASH_AD_SHOWN is cleared before each ad load so a value from an earlier launch is not
        // reused.
        repository.adsDataStore.putBoolean(AdsDataStore.SPLASH_AD_SHOWN, false)
        val consentManager = AdsConsentManager(this)
        // Consent is requested before the ad network is initialised. If ads cannot be requested,
        // loading is skipped and navigation happens at once.
        consentManager.requestConsent(false, "", false)
        val canRequestAds = ConsentHelper.canRequestAds(consentManager.consentInformation)
        AdsManager.getInstance().initAdsNetwork()
        if (canRequestAds) {
            lifecycleScope.launch(Dispatchers.Main) { loadInterstitial() }
        } else {
            navigateNext()
        }
    }

    fun loadNativeAd() {
        adType = AdType.NATIVE_HF
        fallbackToNative = false
        val adId = "ca-app-pub-0000000000000000/1111111111"
        AdManager.getInstance().preload(this, adId, R.layout.ad_native_inter, 1)
        // Any emission sets the fallback, whatever its value. The collection is tied to
        // lifecycleScope, so it stops with the activity.
        AdManager.getInstance().getNativeAdState(adId, R.layout.ad_native_inter)
            .onEach { fallbackToNative = true }
            .launchIn(lifecycleScope)
    }

    fun loadInterstitial() {
        ViewUtils.logEvent("load_inter_splash_normal")
        // navigateNext runs from the completion callback, so navigation waits for the load attempt
        // bounded by adLoadTimeoutMillis.
        AdsManager.getInstance().loadSplashInterstitialAds(
            this,
            "ca-app-pub-0000000000000000/2222222222",
            adLoadTimeoutMillis,
            adDelayMillis
        ) { navigateNext() }
    }

    /**
     * Unlike NativeSplashActivity, an open count of 0 goes straight to language selection and
     * there is no onboarding check.
     */
    fun navigateNext() {
        if (intent.getBooleanExtra("KEY_OPEN_UNINSTALL", false)) {
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            launchWithBundle(MainActivity::class.java, bundleOf("KEY_OPEN_UNINSTALL" to true))
        } else if (repository.appPrefs.getOpenCount() == 0) {
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            launchWithBundle(LanguageActivity::class.java)
        } else if (repository.returnUserFlowEnabled && repository.appPrefs.getOpenCount() >= 2) {
            if (!repository.appPrefs.isLanguageSelected()) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                launchWithBundle(LanguageActivity::class.java)
            } else {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                launchWithBundle(MainActivity::class.java)
            }
        } else if (!repository.appPrefs.isWelcomeDone()) {
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            launchWithBundle(WelcomeActivity::class.java)
        } else {
            // Runtime permissions on older versions, all-files access otherwise
            val hasStoragePermission = if (!VersionUtils.isAtLeastR()) {
                Permissions.storagePermissions.all {
                    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                }
            } else {
                Environment.isExternalStorageManager()
            }
            if (!hasStoragePermission) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                launchWithBundle(PermissionActivity::class.java)
                return
            }
            if (repository.remoteConfig.getSubscriptionConfig().isEnabled() && !PurchaseState.getInstance().isPurchased) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                val remoteConfig = repository.remoteConfig
                SubscriptionPreloader.init(
                    application,
                    remoteConfig.isRemoteEnabled() && remoteConfig.adsDataStore.canShowAds()
                )
                launchWithBundle(SubscriptionActivity::class.java)
            } else {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                launchWithBundle(MainActivity::class.java)
            }
        }
    }

    companion object {
        var splashShown = false
    }
}
