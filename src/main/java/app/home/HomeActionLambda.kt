/*
 * Bundles the home screen's deferred actions into one callable object chosen by an integer code,
 * so the same class can be handed to the interstitial flow, a consent dialog or an ad helper.
 * invoke returns a banner controller for code 0 and a native-ad helper for code 2. Every other
 * code runs performAction for its side effect and returns Unit. performAction maps code 1 to a
 * storage-permission route, codes 3 to 6 to navigation, and all remaining codes to the all-files
 * permission launcher.
 */
package app.home

import android.Manifest
import app.ads.NativeAdPreloader
import ads.AdInfo
import ads.AdsController
import app.ui.base.FragmentHolder
import app.utils.openManageStorageSettings
import app.utils.requestLegacyStoragePermission
import utils.isAndroid11OrAbove
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.home.HomeFragment

class HomeActionLambda(val fragment: HomeFragment, val action: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                return AdsController(
                    fragment.requireActivity(),
                    fragment,
                    AdInfo(
                        "ca-app-pub-0000000000000000/0000000001",
                        fragment.getViewModel().hasBannerAd,
                        true,
                    ).apply {
                        // The enabled flag passed above comes from the view model's banner
                        // decision.
                        bannerPosition = "bottom"
                    })
            }

            1 -> {
                performAction()
                return Unit
            }

            2 -> {
                return NativeAdPreloader.createHelper(
                    fragment.navigator,
                    "ca-app-pub-0000000000000000/0000000002",
                    fragment.getViewModel().hasInterstitialAd,
                    R.layout.ads_native_home,
                    null,
                    false,
                    fragment,
                    null,
                )
            }

            else -> {
                performAction()
                return Unit
            }
        }
    }

    private fun performAction() {
        when (action) {
            1 -> {
                // Calls the settings opener on Android 11 and above and the legacy permission
                // request below it.
                if (isAndroid11OrAbove()) {
                    openManageStorageSettings(fragment.navigator)
                } else {
                    requestLegacyStoragePermission(fragment.navigator)
                }
            }

            3 -> {
                fragment.navigateTo(R.id.otherRecoveryFragment)
            }

            4 -> {
                fragment.navigateTo(R.id.frg_recover_image)
            }

            5 -> {
                fragment.navigateTo(R.id.frg_recover_video)
            }

            6 -> {
                fragment.navigateTo(R.id.recoverAllFragment)
            }

            else -> {
                fragment.manageStorageLauncher.launch(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                // backCallback2 is posted on the main handler one second after the launcher
                // starts. HomeClickListener reaches this branch with code 7 through its consent
                // dialog, and its legacy request path posts the same callback with the same delay.
                fragment.mainHandler.postDelayed(
                    fragment.backCallback2,
                    1000L
                )
            }
        }
    }
}
