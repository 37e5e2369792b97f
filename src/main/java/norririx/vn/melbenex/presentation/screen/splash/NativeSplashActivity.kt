package norririx.vn.melbenex.presentation.screen.splash

import adconfig.NativeAdConfig
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.language.LanguageActivity
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import norririx.vn.melbenex.presentation.screen.permission.PermissionActivity
import norririx.vn.melbenex.presentation.screen.welcome.WelcomeActivity
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity
import base.NavActivity
import com.facebook.shimmer.ShimmerFrameLayout
import common.SubscriptionPreloader
import compat.VersionUtils
import databinding.ActivityNativeSplashBinding
import datastore.AppDataStore
import extensions.getBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import logging.flushLogs
import nativead.NativeAdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import purchase.PurchaseState
import splash.AnalyticsSplashState
import app.splash.ads.NativeSplashListener
import utils.Permissions

@SuppressLint("CustomSplashScreen")
class NativeSplashActivity : NavActivity() {

    val viewState: AnalyticsSplashState by viewModel()
    private val nativeAdLoader by lazy { NativeAdHelper(this) }

    private var navigationJob: Job? = null

    /**
     * Checks run in a fixed order and each branch launches exactly one screen: the uninstall
     * extra, then the returning-user shortcut, language, onboarding, welcome, storage permission,
     * subscription and finally the main screen.
     */
    fun navigateNext() {
        if (intent.getBooleanExtra("KEY_OPEN_UNINSTALL", false)) {
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            launchWithBundle(MainActivity::class.java, bundleOf("KEY_OPEN_UNINSTALL" to true))
        } else if (viewState.returnUserFlowEnabled && viewState.appPrefs.getOpenCount() >= 2) {
            if (!viewState.appPrefs.isLanguageSelected()) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                launchWithBundle(LanguageActivity::class.java)
            } else {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                launchWithBundle(MainActivity::class.java)
            }
        } else if (viewState.appPrefs.dataStore.getString(AppDataStore.LANGUAGE_CODE, "").isEmpty()) {
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            launchWithBundle(LanguageActivity::class.java)
        } else if (!viewState.appPrefs.dataStore.getBoolean(AppDataStore.ONBOARDING_DONE, false)) {
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            launchWithBundle(OnBoardingActivity::class.java)
        } else if (!viewState.appPrefs.isWelcomeDone()) {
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
            // Without storage access no later screen is reached. The early return keeps the
            // subscription and main branches from also launching.
            if (!hasStoragePermission) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                launchWithBundle(PermissionActivity::class.java)
                return
            }
            if (viewState.remoteConfig.getSubscriptionConfig().isEnabled() && !PurchaseState.getInstance().isPurchased) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                val remoteConfig = viewState.remoteConfig
                // The preloader is initialised before the subscription screen opens. Its flag is
                // true only when remote config is enabled and ads may be shown.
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

    override fun onPause() {
        super.onPause()
        // Cancelling here stops a navigation that was queued in onResume but had not run before
        // the activity paused.
        navigationJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Any earlier job is cancelled first, so at most one navigation is pending per resume.
        navigationJob?.cancel()
        navigationJob = lifecycleScope.launch {
            navigateNext()
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_native_splash

    override fun initViews() {
        nativeAdLoader.apply {
            // The binding is cast because this activity inflates activity_native_splash.
            setAdContainer((binding as ActivityNativeSplashBinding).flNativeAd)
            setShimmer((binding as ActivityNativeSplashBinding).switchRow.shimmerContainerNative as ShimmerFrameLayout)
            setConfig(NativeAdConfig)
            addAdCallback(NativeSplashListener(this@NativeSplashActivity))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
