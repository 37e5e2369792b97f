/*
 * Entry splash that counts app opens and sends first-open analytics. It then runs a startup
 * coroutine, gathers ad consent, initialises the mobile ads SDK and loads a splash interstitial.
 * When that ad finishes, or consent forbids requests, navigateNext picks the following screen. On
 * resume, if a splash ad is still pending, the ad type recorded in adType decides the path: an
 * interstitial, an app-open ad after one second, a hand-off to NativeSplashActivity, or a priority
 * interstitial. The adType, fallbackToNative and wasStopped fields carry state from the load and
 * stop callbacks into onResume.
 */
package norririx.vn.melbenex.presentation.screen.splash

import app.ads2.AdsConsentManager
import app.ads2.AppOpenManager
import app.ads2.AdapterStatusLogger
import app.ads2.AdSplashManager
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
import androidx.databinding.ViewDataBinding
import app.helpers.AnalyticsLogger
import app.helpers.REQUIRED_STORAGE_PERMISSIONS
import app.prefs.AdConfig
import app.prefs.AppPreferences
import app.ui.base.BaseActivity
import billing.AppSettings
import callback.AdCallback
import com.google.android.gms.ads.MobileAds
import common.AdType
import android.os.Build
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
import app.splash.ads.SplashInterstitialHfListener
import app.splash.ads.SplashInterstitialListener
import app.splash.ads.SplashViewModel2
import app.splash.ads.splashInitCoroutine
import remoteconfig.RemoteConfigManager
import utils.AdUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ViewDataBinding>() {

    private val adManager: AdSplashManager by inject()
    /**
     * The splash view model, supplying preferences, remote config, the ad data store and tracking
     * calls.
     */
    val repository: SplashViewModel2 by viewModel()
    val remoteConfigManager: RemoteConfigManager by inject()

    /**
     * Built with this activity the first time a splash ad show needs them.
     */
    private val interstitialListener by lazy { SplashInterstitialListener(this) }
    private val hfListener by lazy { SplashInterstitialHfListener(this) }

    /**
     * Kind of splash ad expected. onResume switches on its ordinal, and loadNativeAd sets it to
     * NATIVE_HF.
     */
    private var adType: AdType = AdType.INTER_HF
    /**
     * Set once the native ad state flow emits, so that onResume hands off to NativeSplashActivity
     * instead of navigating here.
     */
    private var fallbackToNative = false
    private var isPaused = false
    /**
     * Set on stop and cleared by the next resume that has no pending splash ad, so a return from
     * the background shows the priority ad once.
     */
    private var wasStopped = false
    /**
     * Load timeout and delay passed to the splash interstitial load, in milliseconds: 30 s and 3
     * s.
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
        val adsDataStore = repository.remoteConfig.adDataSource
        // The pending flag counts as true when unset, so the first resume tries to show a splash
        // ad. When ads may not be shown, nothing happens here.
        if (AdUtils.getBoolean(adsDataStore, AdConfig.SPLASH_AD_PENDING, true)) {
            if (!repository.remoteConfig.adDataSource.canShowAds()) {
                return
            }
            // Shows the ad of the type that was loaded for the splash
            when (adType.ordinal) {
                0 -> AdSplashManager.getInstance().showSplashAd(this, interstitialListener)
                1 -> {
                    val appOpenManager = AppOpenManager.getInstance()
                    // The app-open ad is posted 1000 ms later on the main looper, and its callback
                    // continues with navigateNext once the ad flow ends.
                    Handler(mainLooper).postDelayed({
                        appOpenManager.showAppOpenSplash(this, object : AdCallback() {
                            override fun onNextAction() { navigateNext() }
                        })
                    }, 1000)
                }
                // Native type: if the native ad state has emitted, the native splash takes over.
                // It is given the uninstall extra so its own navigateNext can act on it. Otherwise
                // navigation continues from here.
                2 -> if (fallbackToNative) {
                    val nativeSplashIntent = Intent(this, NativeSplashActivity::class.java)
                    nativeSplashIntent.putExtra(
                        "KEY_OPEN_UNINSTALL",
                        intent.getBooleanExtra("KEY_OPEN_UNINSTALL", false)
                    )
                    startActivity(nativeSplashIntent)
                    // Finishing takes this splash off the back stack, so back does not return to
                    // it.
                    finish()
                } else {
                    navigateNext()
                }
                3 -> AdSplashManager.getInstance().showSplashAdPriority(this, hfListener)
            }
        } else if (wasStopped) {
            // Cleared before showing, so the priority ad appears at most once per stop.
            wasStopped = false
            AdSplashManager.getInstance().showSplashAdPriority(this, hfListener)
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun getLayoutId(): Int
        = R.layout.activity_splash

    override fun initViews() {
        // Static flag in the companion, set for the life of the process rather than this activity.
        splashShown = true

        val prefs = repository.appPrefs
        // Only a nonzero count is incremented here, so a zero count stays zero. Example: a stored
        // 2 becomes 3.
        if (prefs.getOpenCount() != 0) {
            AdUtils.putInt(prefs.preferences, AppPreferences.openAppCountKey, prefs.getOpenCount() + 1)
        }

        // A stored first-open flag chooses the first-open tracking call, otherwise the regular
        // one.
        if (AdUtils.getBoolean(repository.appPrefs.preferences, AppPreferences.isUserFirstOpenKey, false)) {
            Log.d("SplashDebug", "trackingEvent: isFo")
            repository.trackingEventFo(false)
        } else {
            repository.trackingEvent(true)
        }

        if (repository.appPrefs.isFirstOpen()) {
            AnalyticsLogger.logEvent("ufo_splash")
        }

        // The rest of startup runs on the main thread in the activity's lifecycle scope and is
        // cancelled if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { splashInitCoroutine(this@SplashActivity) }
    }

    /**
     * Resets the shown flag, requests consent and initialises the ads SDK. Whether the splash
     * interstitial is loaded or navigation happens at once depends on canRequestAds as read right
     * after the request.
     */
    suspend fun initAds() {
        AdUtils.writeBoolean(repository.adsDataStore, AdConfig.SPLASH_AD_SHOWN, false)
        val consentManager = AdsConsentManager(this)
        consentManager.requestConsent(false, "", false)
        val canRequestAds = consentManager.consentInformation.canRequestAds()
        MobileAds.initialize(this, AdapterStatusLogger())
        if (canRequestAds) {
            lifecycleScope.launch(Dispatchers.Main) { loadInterstitial() }
        } else {
            navigateNext()
        }
    }

    /**
     * Switches the expected ad type to native and preloads one native ad for the native splash
     * layout. Any emission of that ad's state sets fallbackToNative, and the collection lives in
     * lifecycleScope.
     */
    fun loadNativeAd() {
        adType = AdType.NATIVE_HF
        fallbackToNative = false
        val adId = "ca-app-pub-0000000000000000/1111111111"
        AdManager.preload(this, adId, R.layout.ad_native_inter, 1)
        AdManager.getNativeAdState(adId, R.layout.ad_native_inter)
            .onEach { fallbackToNative = true }
            .launchIn(lifecycleScope)
    }

    /**
     * Passes the ad unit, the 30 s load timeout and the 3 s delay to the splash ad manager.
     * Whatever the load outcome, the callback ends in navigateNext.
     */
    fun loadInterstitial() {
        AnalyticsLogger.logEvent("load_inter_splash_normal")
        AdSplashManager.getInstance().loadSplashInterstitialAds(
            this,
            "ca-app-pub-0000000000000000/2222222222",
            adLoadTimeoutMillis,
            adDelayMillis,
            object : AdCallback() {
                override fun onNextAction() { navigateNext() }
            }
        )
    }

    /**
     * Same priority order as NativeSplashActivity.navigateNext, except that a zero open count goes
     * to the language screen and neither the stored language code nor onboarding is checked.
     */
    fun navigateNext() {
        if (intent.getBooleanExtra("KEY_OPEN_UNINSTALL", false)) {
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            startActivityWithBundle(MainActivity::class.java, bundleOf("KEY_OPEN_UNINSTALL" to true))
        } else if (repository.appPrefs.getOpenCount() == 0) {
            // initViews never raises a zero count, so a zero count always leads to
            // LanguageActivity from this branch.
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            startActivityWithBundle(LanguageActivity::class.java)
        } else if (repository.returnUserFlowEnabled && repository.appPrefs.getOpenCount() >= 2) {
            if (!repository.appPrefs.isLanguageSelected()) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                startActivityWithBundle(LanguageActivity::class.java)
            } else {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                startActivityWithBundle(MainActivity::class.java)
            }
        } else if (!repository.appPrefs.isWelcomeDone()) {
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            startActivityWithBundle(WelcomeActivity::class.java)
        } else {
            // Runtime permissions on older versions, all-files access otherwise
            val hasStoragePermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                REQUIRED_STORAGE_PERMISSIONS.all {
                    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                }
            } else {
                Environment.isExternalStorageManager()
            }
            // The early return keeps the premium branch from starting a second activity after the
            // permission screen.
            if (!hasStoragePermission) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                startActivityWithBundle(PermissionActivity::class.java)
                return
            }
            // Example: premium enabled and not purchased opens SubscriptionActivity after
            // preloading the second interstitial, while a purchased user goes to MainActivity.
            if (repository.remoteConfig.getPremiumSettings().isEnabled() && !AppSettings.getInstance().isPurchased) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                val remoteConfig = repository.remoteConfig
                AdManager.preloadSecondInterstitial(
                    application,
                    remoteConfig.adDataSource.isAvailable() && remoteConfig.adDataSource.canShowAds()
                )
                startActivityWithBundle(SubscriptionActivity::class.java)
            } else {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                startActivityWithBundle(MainActivity::class.java)
            }
        }
    }

    companion object {
        /**
         * Lives as long as the process, not as long as any one activity instance.
         */
        var splashShown = false

        const val DEBUG = false
    }
}
