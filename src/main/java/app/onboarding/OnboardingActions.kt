/*
 * Bundles several onboarding actions into one no-argument function object, where the kind picks
 * both the behaviour and the result type. Kind 0 returns a Boolean. Kinds 1 and 3 start the main
 * screen and return Unit. Kind 2 builds a native banner helper, and any other kind builds the
 * pager adapter with ad pages placed among the content pages.
 */
package app.onboarding

import norririx.vn.melbenex.presentation.screen.main.MainActivity
import app.R
import app.ads.NativeAdPreloader
import app.prefs.AppPreferences
import norririx.vn.melbenex.presentation.screen.onboarding.OnBoardingActivity
import utils.AdUtils
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf

class OnboardingActions(
    private val kind: Int,
    private val activity: OnBoardingActivity,
) : () -> Any? {
    override fun invoke(): Any? {
        val d = activity
        return when (kind) {
            // True only when onboarding ads are on and the banner is not bound to the permission
            // flow.
            0 -> d.state.run { if (!shouldShowOnboardingAds || isBindNativeBannerWithPermission) false else true }
            1 -> { navigateToMain() }
            2 -> {
                val primaryEnabled = d.state.isNativeOnboardingEnabled
                val secondaryEnabled = d.state.isNativeOnboardingBackupEnabled
                // Null when the exit layout flag is off, so the helper gets no exit layout.
                val exitLayoutId = if (d.state.useNativeExitLayout) R.layout.native_banner_custom_cta_exit_ad_view_test else null
                val config = NativeAdPreloader.createHelper(
                    d,
                    "ca-app-pub-0000000000000000/0000000000",
                    primaryEnabled,
                    R.layout.native_banner_custom_cta_btn_white_purple_filled,
                    "ca-app-pub-0000000000000000/0000000001",
                    secondaryEnabled,
                    d,
                    exitLayoutId
                )
                config
            }
            // Same destination as kind 1, but without writing the skip and completion flags.
            3 -> { navigateToMain() }
            else -> {
                val pages = arrayListOf<Fragment>(
                    d.createPageFragment(0),
                    d.createPageFragment(1),
                    d.createPageFragment(2)
                )
                if (d.state.isFirstTimeUser) {
                    pages.add(d.createPageFragment(3))
                }
                // Set before ads are inserted, so it counts content pages only: 4 for first-time
                // users, 3 otherwise.
                d.pageLimit = pages.size
                if (d.isAdEnabled()) {
                    val adFragment = NativeAdFragmentController()
                    adFragment.arguments = bundleOf("ARG_POSITION" to 2)
                    // The ad page goes third. For a first-time user [p0,p1,p2,p3] becomes
                    // [p0,p1,ad,p2,p3], then [p0,p1,ad,p2,ad,p3] after the second insert at 4. A
                    // returning user gets [p0,p1,ad,p2].
                    pages.add(2, adFragment)
                    if (d.state.isFirstTimeUser) {
                        val adFragment = NativeAdFragmentController()
                        // Differentiate between the two ad fragments
                        adFragment.arguments = bundleOf("ARG_POSITION" to 4)
                        pages.add(4, adFragment)
                    }
                }
                OnBoardingPagerAdapter(d, pages)
            }
        }
    }

    private fun navigateToMain() {
        val d = activity
        when (kind) {
            1 -> {
                // Skipping marks onboarding as completed as well as skipped, and both flags are
                // written before the main screen starts.
                AdUtils.putBoolean(d.state.userDataRepository.preferences, AppPreferences.onboardingSkipButtonClickedKey, true)
                AdUtils.putBoolean(d.state.userDataRepository.preferences, AppPreferences.isCompletedOnboardingKey, true)
                d.startActivityWithFade(MainActivity::class.java)
            }
            else -> d.startActivityWithFade(MainActivity::class.java)
        }
    }
}
