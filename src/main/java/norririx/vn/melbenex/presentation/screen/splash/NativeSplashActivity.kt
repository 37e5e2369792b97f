/*
 * Splash screen used when a native ad takes the place of the splash interstitial. It shows the ad
 * in a frame with a shimmer placeholder. Each time it resumes, it picks the next screen in a fixed
 * priority order and starts it. The order is the uninstall request, the return-user flow, the
 * language choice, onboarding, welcome, storage permission, then the premium offer or the main
 * screen. The pending navigation is held in a job that pause and resume cancel, so the activity
 * never starts the next screen while it is in the background.
 */
package norririx.vn.melbenex.presentation.screen.splash

import app.ads.nativead.NativeAdConfig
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
import android.os.Build
import app.ads.AdManager
import app.databinding.ActivityNativeSplashBinding
import app.helpers.REQUIRED_STORAGE_PERMISSIONS
import app.prefs.AppPreferences
import app.splash.ads.SplashViewModel2
import app.ui.base.BaseActivity
import billing.AppSettings
import utils.AdUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import logging.flushLogs
import app.ads.nativead.NativeAdHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.splash.ads.NativeSplashListener

@SuppressLint("CustomSplashScreen")
class NativeSplashActivity : BaseActivity<ActivityNativeSplashBinding>() {

    /**
     * Supplies the preferences, remote config and return-user flag that navigateNext reads.
     */
    val viewState: SplashViewModel2 by viewModel()
    /**
     * Built on first use in initViews.
     */
    private val nativeAdLoader by lazy { NativeAdHelper(this, this) }

    /**
     * Holds the coroutine launched in onResume so onPause or a later resume can cancel it before
     * it starts another activity.
     */
    private var navigationJob: Job? = null

    /**
     * The first matching branch wins, and logs are tagged and flushed before each start. Example:
     * open count 3, return-user flow on and language selected goes straight to MainActivity,
     * skipping onboarding, welcome and the permission check.
     */
    fun navigateNext() {
        // An uninstall request skips every other check and passes the same flag on to
        // MainActivity.
        if (intent.getBooleanExtra("KEY_OPEN_UNINSTALL", false)) {
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            startActivityWithBundle(MainActivity::class.java, bundleOf("KEY_OPEN_UNINSTALL" to true))
        } else if (viewState.returnUserFlowEnabled && viewState.appPrefs.getOpenCount() >= 2) {
            // Return-user branch, taken from the second counted open onward, checks only whether a
            // language was chosen.
            if (!viewState.appPrefs.isLanguageSelected()) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                startActivityWithBundle(LanguageActivity::class.java)
            } else {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                startActivityWithBundle(MainActivity::class.java)
            }
        } else if (viewState.appPrefs.preferences.getString(AppPreferences.languageCodeKey, "").isEmpty()) {
            // No stored language code sends the user to pick one before anything else.
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            startActivityWithBundle(LanguageActivity::class.java)
        } else if (!AdUtils.getBoolean(viewState.appPrefs.preferences, AppPreferences.isCompletedOnboardingKey, false)) {
            // This step exists only here, not in SplashActivity.navigateNext.
            Logger.tag("TAG_NAVIGATION")
            flushLogs()
            startActivityWithBundle(OnBoardingActivity::class.java)
        } else if (!viewState.appPrefs.isWelcomeDone()) {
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
            // The early return keeps the premium branch from running, so the subscription screen
            // never opens before storage access is granted.
            if (!hasStoragePermission) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                startActivityWithBundle(PermissionActivity::class.java)
                return
            }
            // The subscription screen is shown only when remote config enables premium and nothing
            // has been purchased. The second interstitial is preloaded first, and ads are allowed
            // only if the ad data source is both available and permitted to show.
            if (viewState.remoteConfig.getPremiumSettings().isEnabled() && !AppSettings.getInstance().isPurchased) {
                Logger.tag("TAG_NAVIGATION")
                flushLogs()
                val remoteConfig = viewState.remoteConfig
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

    override fun onPause() {
        super.onPause()
        // Cancelling here stops a queued navigation from firing after the activity has left the
        // foreground.
        navigationJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The launched coroutine runs navigateNext after onResume returns, so cancelling the old
        // job first leaves one navigation per resume.
        navigationJob?.cancel()
        navigationJob = lifecycleScope.launch {
            navigateNext()
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_native_splash

    /**
     * Points the ad helper at the frame and shimmer placeholder, sets the ad configuration and
     * registers a listener that holds this activity.
     */
    override fun initViews() {
        nativeAdLoader.apply {
            setAdContainer(binding.frame)
            setShimmerLayout(binding.switchRow.shimmerContainerNative)
            // The native ad the splash preloaded for this screen.
            setConfig(NativeAdConfig("ca-app-pub-0000000000000000/1111111111", true, R.layout.ad_native_inter))
            addAdCallback(NativeSplashListener(this@NativeSplashActivity))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
