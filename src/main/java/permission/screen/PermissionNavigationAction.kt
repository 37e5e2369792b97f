/*
 * A callable on PermissionFragment whose result depends on flag. Flag 0 returns a native ad helper
 * built by NativeAdPreloader, and 1 moves to the subscription or main activity, as type 1 of
 * PermissionDupAction does. Any other value navigates to the duplicate permission screen. Callers
 * using flag 0 must cast the Any result, and the other flags return Unit.
 */
package permission.screen

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ads.NativeAdPreloader
import app.ads.AdManager
import norririx.vn.melbenex.R
import norririx.vn.melbenex.presentation.screen.main.MainActivity
import norririx.vn.melbenex.presentation.screen.permission.PermissionFragment
import norririx.vn.melbenex.presentation.sub.SubscriptionActivity
import billing.AppSettings
import app.databinding.PermissionFragmentBinding
import app.prefs.AdConfig
import utils.AdUtils

class PermissionNavigationAction(
    val fragment: PermissionFragment,
    val flag: Int // 0 -> native ad loader, 1 -> next screen, 2 -> duplicate permission screen
) : () -> Any {

    override fun invoke(): Any {
        return performAction()
    }

    private fun performAction(): Any {
        when (flag) {

            0 -> {
                // Each of the two ad units is enabled only when its config flag, which defaults to
                // true, is set and ads may be requested. For example, PERMISSION_NATIVE true with
                // canRequestAds false gives false. The shimmer layout with icon is passed only
                // when adsEnabled is true, otherwise null.
                return NativeAdPreloader.createHelper(
                    fragment.navigator,
                    "ca-app-pub-0000000000000000/0000000000",
                    AdUtils.getBoolean(
                        fragment.viewModel().adRepository.adConfig,
                        AdConfig.PERMISSION_NATIVE,
                        true
                    ) && fragment.viewModel().adRepository.adConfig.canRequestAds(),
                    R.layout.view_default_permission_small_ad,
                    "ca-app-pub-0000000000000000/0000000001",
                    AdUtils.getBoolean(
                        fragment.viewModel().adRepository.adConfig,
                        AdConfig.PERMISSION_NATIVE_SECONDARY,
                        true
                    ) && fragment.viewModel().adRepository.adConfig.canRequestAds(),
                    fragment,
                    if (fragment.viewModel().adsEnabled)
                        R.layout.shimmer_layout_permission_with_icon
                    else
                        null,
                )
            }

            1 -> {
                if (fragment.viewModel().adRepository.getPremiumSettings().isEnabled() && !AppSettings.getInstance().isPurchased) {

                    AdManager.preloadSecondInterstitial(
                        fragment.requireContext().applicationContext,
                        fragment.viewModel().adRepository.isInterstitialEnabled() && fragment.viewModel().adRepository.adConfig.canRequestAds()
                    )

                    fragment.startActivity(
                        Intent(fragment.requireActivity(), SubscriptionActivity::class.java)
                    )
                    fragment.requireActivity().finish()

                } else {
                    fragment.navigator.startActivityWithFade(MainActivity::class.java)
                }
            }

            else -> {
                // The current scroll offset goes along under SCROLL_POSITION, the key
                // PermissionDupViewModel reads from its SavedStateHandle, defaulting to 0.
                // permissionDupScrollToSaved then scrolls to it, so the dup screen opens at the
                // same place.
                val args = bundleOf(
                    "IS_PERMISSION_DUP" to true,
                    "SCROLL_POSITION" to (fragment.binding!! as PermissionFragmentBinding).scrollView.scrollY
                )

                // navigate throws when the current destination has no such action, for instance
                // after a second tap once the dup screen is already shown. The error is only
                // printed and the tap is ignored.
                try {
                    fragment.findNavController().navigate(
                        R.id.action_permissionScreen_to_permissionDupScreen,
                        args,
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return Unit
    }
}
