package app.onboarding

import android.os.Environment
import android.view.View
import app.ads.AdEventRelay
import app.ads.AdManager
import app.ads2.AdLoader
import app.ads2.AppSettings
import app.helpers.AnalyticsLogger
import app.ui.util.FeatureFlags
import app.helpers.ViewUtils
import app.prefs.AppPreferences
import app.ui.base.ActivityNavigator
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import norririx.vn.melbenex.presentation.screen.permission.PermissionActivity
import norririx.vn.melbenex.presentation.screen.welcome.WelcomeActivity
import androidx.core.content.ContextCompat

/**
 * kind 0 handles the next button. Any other kind handles skip.
 */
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
                // On the last page, completion is stored before the destination is chosen.
                if (d.currentPage == d.pagerAdapter.value.fragments.size - 1) {
                    d.state.userDataRepository.prefs.putBooleanAsyncCommit(AppPreferences.isCompletedOnboardingKey, true)
                    if (d.state.isBindNativeBannerWithPermission) {
                        val listener = OnboardingActions(3, d)
                        AdManager.showHomeInterstitial(d, listener) {}
                    } else if (!d.state.shouldShowPermissionRequest) {
                        ActivityNavigator.startActivityWithFade(d, WelcomeActivity::class.java)
                    } else {
                        val hasPermissions = run {
                            // On Android 11 and later, all-files access is required. Below that,
                            // every listed permission must be granted (0 means granted).
                            if (FeatureFlags.isAndroid11OrAbove) { Environment.isExternalStorageManager() }
                            else { ViewUtils.REQUIRED_STORAGE_PERMISSIONS.all { ContextCompat.checkSelfPermission(d, it) == 0 } }
                        }
                        if (hasPermissions) {
                            ActivityNavigator.startActivityWithFade(d, MainActivity::class.java)
                        } else {
                            ActivityNavigator.startActivityWithFade(d, PermissionActivity::class.java)
                        }
                    }
                } else {
                    d.binding.viewPager.run {
                        // Not the last page yet, so move forward one page.
                        setCurrentItem(currentItem + 1)
                    }
                }
            }

            else -> {
                AnalyticsLogger.logEvent("skip_onboarding_button_click")
                val onAdDismissed = OnboardingActions(1, d)
                val interstitialAd = AdManager.getNextInterstitialAd()
                // The interstitial is shown only if it is already loaded. Otherwise the kind 1
                // action runs straight away, and it still stores the skip and completion flags.
                if (interstitialAd != null && interstitialAd.isLoaded) {
                    val settings = AppSettings.getInstance()
                    settings.isResumeDisabledByAction = true
                    val loader = AdLoader.getInstance()
                    val callback = AdEventRelay { onAdDismissed() }
                    loader.show(d, interstitialAd, callback)
                } else {
                    onAdDismissed()
                }
            }
        }
    }
}
