/*
 * Handles the home screen's button clicks, with one listener instance per integer code. Codes 1 to
 * 3 log an analytics event, then show an interstitial whose follow-up HomeActionLambda moves to
 * the image, video or other-file recovery screen. Code 4 checks storage access and, when it is
 * missing, starts the permission route that fits the Android version. Code 0 opens the
 * subscription screen, and any other code tears down the banner and goes to history.
 */
package app.home

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import app.ads.AdManager
import app.helpers.AnalyticsLogger
import app.helpers.REQUIRED_STORAGE_PERMISSIONS
import app.promo.ConsentDialog
import app.ui.base.FragmentHolder
import norririx.vn.melbenex.R
import utils.isAndroid11OrAbove
import norririx.vn.melbenex.presentation.screen.home.HomeFragment
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity

class HomeClickListener(val fragment: HomeFragment, val clickAction: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                // The interstitial preload starts before the subscription screen opens and is
                // gated by the view model's native-ad flag.
                AdManager.preloadSecondInterstitial(
                    fragment.requireContext().applicationContext,
                    fragment.getViewModel().hasNativeAd
                )
                fragment.startActivity(Intent(fragment.requireActivity(), SubscriptionActivity::class.java))
            }

            1 -> {
                AnalyticsLogger.logEvent("click_button_image")
                fragment.showInterstitialAd(HomeActionLambda(fragment, 4))
            }

            2 -> {
                AnalyticsLogger.logEvent("click_button_video")
                fragment.showInterstitialAd(HomeActionLambda(fragment, 5))
            }

            3 -> {
                AnalyticsLogger.logEvent("click_button_other_file")
                fragment.showInterstitialAd(HomeActionLambda(fragment, 6))
            }

            4 -> {
                val activity = fragment.navigator
                val requiredPermissions = REQUIRED_STORAGE_PERMISSIONS
                val isGranted = if (isAndroid11OrAbove()) {
                    Environment.isExternalStorageManager()
                } else {
                    // Below Android 11 every listed permission must be granted; an empty list
                    // would count as granted.
                    requiredPermissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
                }
                if (isGranted) {
                    fragment.refreshAds()
                    return
                }
                // Ads are refreshed on both the granted path and the missing path.
                fragment.refreshAds()
                if (isAndroid11OrAbove()) {
                    // The dialog is built once and kept on the fragment, so later clicks reuse it.
                    // Its callback runs action 7, which launches the all-files permission request.
                    if (fragment.consentDialog == null) {
                        fragment.consentDialog = ConsentDialog(fragment.getSafeContext(), { HomeActionLambda(fragment, 7)() }, 1)
                    }
                    fragment.consentDialog?.show()
                } else {
                    fragment.storagePermissionsLauncher.launch(requiredPermissions)
                    fragment.mainHandler.postDelayed(
                        fragment.backCallback2,
                        1000L
                    )
                }
            }

            else -> {
                fragment.destroyBannerAd()
                fragment.navigateTo(R.id.historyFragment)
            }
        }
    }
}
