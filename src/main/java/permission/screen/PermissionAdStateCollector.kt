/*
 * Returns a suspending handler that turns each AdState into visibility of the permission screen's
 * ad views. Banner state shows the ad frame and banner slot and hides the native slot. Loaded
 * state does the reverse, gives the fragment's native ad loader its container and shimmer
 * placeholder, and then starts the load. Any other state hides the whole ad frame. Every branch
 * reads fragment.binding with !!, so the handler must only run while the view binding is set.
 */
package permission.screen

import app.ads.state.AdState.AdLoadCallbacks
import norririx.vn.melbenex.presentation.screen.permission.PermissionFragment
import app.databinding.PermissionFragmentBinding
import com.facebook.shimmer.ShimmerFrameLayout
import app.helpers.makeGone as gone
import app.helpers.makeVisible as visible

// Ad state collector coroutine
fun permissionAdStateCollector(fragment: PermissionFragment): suspend (AdState) -> Unit = { adState ->
    when (adState) {
        AdStateBanner -> {
            (fragment.binding!! as PermissionFragmentBinding).flAds.visible()
            (fragment.binding!! as PermissionFragmentBinding).layoutAdNative.gone()
            (fragment.binding!! as PermissionFragmentBinding).flBanner.visible()
        }

        AdStateLoaded -> {
            // Runs before the loader is given its views and told to load below.
            fragment.prepareNativeAd()

            (fragment.binding!! as PermissionFragmentBinding).flAds.visible()
            (fragment.binding!! as PermissionFragmentBinding).layoutAdNative.visible()
            (fragment.binding!! as PermissionFragmentBinding).flBanner.gone()

            // Attach native ad UI
            val loader = fragment.nativeAdLoader
            loader.setAdContainer((fragment.binding!! as PermissionFragmentBinding).layoutAdNative)
            loader.setShimmerLayout(
                (fragment.binding!! as PermissionFragmentBinding).includeShimmer.shimmerContainerNative as ShimmerFrameLayout
            )

            // Start loading the native ad
            fragment.nativeAdLoader.load(AdLoadCallbacks)
        }

        else -> {
            (fragment.binding!! as PermissionFragmentBinding).flAds.gone()
        }
    }
}
