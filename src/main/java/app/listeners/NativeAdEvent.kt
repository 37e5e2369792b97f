package app.listeners

import app.ads.ActionListener
import app.ads.model.LoadedNativeAd

class NativeAdEvent(val target: LoadedNativeAd, val index: Int) :
    (ActionListener) -> Unit {
    /**
     * Index 0 reports a load; every other value reports a load of the priority unit.
     */
    override fun invoke(listener: ActionListener) = when (index) {
        0 -> listener.onNativeAdLoaded(target)
        else -> listener.onPriorityNativeAdLoaded(target)
    }
}
