/*
 * A no-argument callable that runs one of four actions on a PermissionDupFragment, chosen by type
 * when it is invoked. Type 0 opens a settings screen, and 1 leaves for the subscription or main
 * screen. Type 2 asks the fragment to request storage permission, and any other value launches the
 * all-files access request. PermissionResultHandler gives type 0 to ConsentDialog as the action
 * for a request that was denied for good.
 */
package permission.screen

import android.Manifest
import android.content.Intent
import app.ads.AdManager
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.screen.permission.PermissionDupFragment
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity
import app.ads2.AppOpenManager
import billing.AppSettings
import utils.isAndroid11OrAbove
import utils.AdUtils

class PermissionDupAction(
    val fragment: PermissionDupFragment,
    val type: Int
) : () -> Unit {

    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        when (type) {
            0 -> { // Open the system settings
                AppOpenManager.getInstance().isResumeDisabledByAction = true

                if (isAndroid11OrAbove()) {
                    AdUtils.openManageStorageSettings(fragment.navigator)
                } else {
                    AdUtils.openAppSettings(fragment.navigator)
                }
            }

            1 -> { // Continue to the subscription or the main screen
                // The subscription screen is shown only when premium settings are enabled and
                // nothing has been purchased. The second interstitial is preloaded first, and this
                // activity is then finished so that back does not return here.
                if (fragment.viewModel().adRepository.getPremiumSettings().isEnabled() && !AppSettings.getInstance().isPurchased) {

                    // The preload flag is true only if interstitials are enabled and ads may be
                    // requested.
                    AdManager.preloadSecondInterstitial(
                        fragment.requireContext().applicationContext,
                        fragment.viewModel().adRepository.isInterstitialEnabled() && fragment.viewModel().adRepository.adConfig.canRequestAds()
                    )

                    fragment.startActivity(Intent(fragment.requireActivity(), SubscriptionActivity::class.java))
                    fragment.requireActivity().finish()
                } else {
                    fragment.navigator.startActivityWithFade(MainActivity::class.java)
                }
            }

            2 -> { // Request the storage permission
                fragment.requestStoragePermission()
            }

            else -> { // Launch the all-files access request
                fragment.permissionLauncher.launch(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        }
    }
}
