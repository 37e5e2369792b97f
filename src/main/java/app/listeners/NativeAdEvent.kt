package app.listeners

import ads.ActionListener
import items.ItemTarget

class NativeAdEvent(val target: ItemTarget, val index: Int) :
    (ActionListener) -> Unit {
    /**
     * Index 0 reports a load; every other value reports that the ad was shown.
     */
    override fun invoke(listener: ActionListener) = when (index) {
        0 -> listener.onNativeAdLoaded(target)
        else -> listener.onNativeAdShowed(target)
    }
}
