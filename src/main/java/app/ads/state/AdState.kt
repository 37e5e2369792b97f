package app.ads.state

import app.ads.model.LoadedNativeAd

/**
 * The state of a native ad, in a NativeAdHelper or in a preload cache slot.
 */
sealed class AdState {
    /** Nothing requested yet, or the ad was taken or released. */
    data object Empty : AdState()

    /**
     * A request for a new ad, given to NativeAdHelper.updateState or load; it turns into Loading
     * and is never held as a state itself.
     */
    data object AdLoadCallbacks : AdState()

    /**
     * A load is in flight and the shimmer runs.
     */
    data object Loading : AdState()

    /**
     * Not a data class: two ReadyAd states are equal only when they are the same object.
     */
    class ReadyAd(val nativeAd: LoadedNativeAd) : AdState()

    /** No ad: every load failed, or ads are off. */
    data object Failed : AdState()
}
