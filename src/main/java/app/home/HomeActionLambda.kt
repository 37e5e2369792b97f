package app.home

import android.Manifest
import app.banner.BannerAdHelper
import ads.AdInfo
import ads.AdsController
import app.ui.base.FragmentHolder
import app.ui.util.FeatureFlags
import app.utils.openManageStorageSettings
import app.utils.requestLegacyStoragePermission
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.home.HomeFragment

/**
 * Actions 0 and 2 return the ad objects they build. Every other action runs performAction and
 * returns Unit.
 */
class HomeActionLambda(val fragment: HomeFragment, val action: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                return AdsController(
                    fragment.requireActivity(),
                    fragment,
                    AdInfo(
                        "ca-app-pub-0000000000000000/0000000001",
                        fragment.viewModel.hasBannerAd,
                        true,
                    ).apply {
                        adInfoOutputName = "bottom"
                    })
            }

            1 -> {
                performAction()
                return Unit
            }

            2 -> {
                // The last argument is the mask of parameters left at their defaults
                return BannerAdHelper.createBanner(
                    fragment.navigator,
                    "ca-app-pub-0000000000000000/0000000002",
                    fragment.viewModel.hasInterstitialAd,
                    2131558590,
                    null,
                    false,
                    fragment,
                    null,
                    true,
                    184
                )
            }

            else -> {
                performAction()
                return Unit
            }
        }
    }

    /**
     * Only actions 1 and 3 to 7 reach this method. Action 0 and action 2 return earlier.
     */
    private fun performAction() {
        when (action) {
            1 -> {
                // Android 11 and up opens the all-files settings page. Older versions request the
                // legacy storage permission.
                if (FeatureFlags.isAndroid11OrAbove()) {
                    openManageStorageSettings(fragment.navigator)
                } else {
                    requestLegacyStoragePermission(fragment.navigator)
                }
            }

            3 -> {
                FragmentHolder.navigateTo(fragment, R.id.otherRecoveryFragment, null, 6)
            }

            4 -> {
                FragmentHolder.navigateTo(fragment, R.id.frg_recover_image, null, 6)
            }

            5 -> {
                FragmentHolder.navigateTo(fragment, R.id.frg_recover_video, null, 6)
            }

            6 -> {
                FragmentHolder.navigateTo(fragment, R.id.recoverAllFragment, null, 6)
            }

            else -> {
                // Action 7 and any unlisted code request MANAGE_EXTERNAL_STORAGE. backCallback2
                // then runs one second later.
                fragment.activityLauncher.launch(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                fragment.mainHandler.postDelayed(
                    fragment.backCallback2,
                    1000L
                )
            }
        }
    }
}
