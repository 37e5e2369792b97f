/*
 * Handles onboarding button clicks as a View listener, with the kind choosing the action. Kind 0
 * is the next button: it pages forward, and on the last page it marks onboarding complete and
 * leaves for the main, welcome or permission screen. Any other kind is skip. It first shows an
 * interstitial if one is ready, then runs OnboardingActions kind 1 to record the skip and open the
 * main screen.
 */
package app.onboarding

import norririx.vn.melbenex.presentation.screen.main.MainActivity
import android.os.Build
import android.os.Environment
import android.view.View
import app.ads.AdEventRelay
import app.ads.AdManager
import app.ads.base.AdLoader
import app.ads2.AppOpenManager
import app.helpers.AnalyticsLogger
import app.helpers.REQUIRED_STORAGE_PERMISSIONS
import app.prefs.AppPreferences
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import norririx.vn.melbenex.presentation.screen.permission.PermissionActivity
import norririx.vn.melbenex.presentation.screen.welcome.WelcomeActivity
import androidx.core.content.ContextCompat
import utils.AdUtils

class OnboardingClickAction(
    private val kind: Int,
    private val activity: OnBoardingActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        handleClick(view, kind, activity)
    }

    private fun handleClick(view: View, kind: Int, d: OnBoardingActivity) {
        when (kind) {
            0 -> {
                // The last page is judged against the adapter's full list, ad pages included.
                if (d.getCurrentPage() == d.pagerAdapter.fragments.size - 1) {
                    AdUtils.putBoolean(d.state.userDataRepository.preferences, AppPreferences.isCompletedOnboardingKey, true)
                    // There are three exits. With the banner bound to permissions, a home
                    // interstitial is requested with OnboardingActions kind 3 (start main screen)
                    // as its lambda. With no permission request wanted, the welcome screen opens.
                    // Otherwise the main or permission screen opens, depending on storage access.
                    if (d.state.isBindNativeBannerWithPermission) {
                        val listener = OnboardingActions(3, d)
                        AdManager.showHomeInterstitial(d, { listener() }) {}
                    } else if (!d.state.shouldShowPermissionRequest) {
                        d.startActivityWithFade(WelcomeActivity::class.java)
                    } else {
                        val hasPermissions = run {
                            // Android 11 and later need all-files access; older versions need
                            // every listed runtime permission, where 0 is PERMISSION_GRANTED.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { Environment.isExternalStorageManager() }
                            else { REQUIRED_STORAGE_PERMISSIONS.all { ContextCompat.checkSelfPermission(d, it) == 0 } }
                        }
                        if (hasPermissions) {
                            d.startActivityWithFade(MainActivity::class.java)
                        } else {
                            d.startActivityWithFade(PermissionActivity::class.java)
                        }
                    }
                } else {
                    d.binding.viewPager.run {
                        // Moves forward one page, which may land on an ad page.
                        setCurrentItem(currentItem + 1)
                    }
                }
            }

            else -> {
                AnalyticsLogger.logEvent("skip_onboarding_button_click")
                val onAdDismissed = OnboardingActions(1, d)
                val interstitialAd = AdManager.nextInterstitialAd
                // Without a ready ad, the skip action runs at once.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    val settings = AppOpenManager.getInstance()
                    // Marks the resume as caused by this action before the interstitial opens.
                    settings.isResumeDisabledByAction = true
                    val loader = AdLoader.getInstance()
                    val callback = AdEventRelay { onAdDismissed() }
                    loader.showInterstitialAd(d, interstitialAd, callback)
                } else {
                    onAdDismissed()
                }
            }
        }
    }
}
