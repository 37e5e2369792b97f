package f2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import app.ads.model.LoadedNativeAd
import app.ads.state.AdState
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The native ad of the scan screens, kept by the activity so that the scanning and scan-complete
 * screens share one ad. No native ad config is set for these screens, so a request ends with no
 * ad (as app.ads.nativead.NativeAdHelper does without a config) and the ad views are hidden.
 */
class NativeAdHelper : ViewModel() {
    /**
     * The ad held for the screens, shown again on each screen; none until one is handed in.
     */
    var adTarget: LoadedNativeAd? = null
    private var container: ViewGroup? = null
    private var shimmer: ShimmerFrameLayout? = null

    fun setContainer(view: ViewGroup) {
        container = view
    }

    fun setShimmer(view: ShimmerFrameLayout) {
        shimmer = view
    }

    /**
     * Shows the ad held; with none there is nothing to load, so the request fails.
     */
    fun load(@Suppress("UNUSED_PARAMETER") request: AdState.AdLoadCallbacks) =
        setState(adTarget?.let { AdState.ReadyAd(it) } ?: AdState.Failed)

    /**
     * ReadyAd shows its ad in the container; every other state hides the container. The shimmer
     * stops either way.
     */
    fun setState(state: AdState) {
        // Stopped before the container check, so the shimmer hides even when no container is set.
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
        // With no container yet the state is dropped, and adTarget stays as it was.
        val view = container ?: return
        // Clears the last ad view, so showing again never stacks two ads.
        view.removeAllViews()
        if (state is AdState.ReadyAd) {
            // Keeps the ad so the next screen can show it again through load.
            adTarget = state.nativeAd
            // Inflated without attaching; it is added below, after the ad is set on it.
            val adView = LayoutInflater.from(view.context).inflate(state.nativeAd.layoutId, view, false)
            // Only a NativeAdView root gets the ad bound; any other root is shown as inflated.
            if (adView is NativeAdView) adView.setNativeAd(state.nativeAd.nativeAd)
            view.addView(adView)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
