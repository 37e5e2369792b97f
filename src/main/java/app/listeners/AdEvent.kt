package app.listeners

import ads.ActionListener

/**
 * Maps an index to one ActionListener callback, so one instance can be passed around as a plain
 * function.
 */
class AdEvent(val index: Int) : (ActionListener) -> Unit {
    override fun invoke(listener: ActionListener) = when (index) {
        0 -> listener.onAdClicked()
        1 -> listener.onAdClosed()
        2 -> listener.onAdImpression()
        3 -> listener.onAdLoaded()
        4 -> listener.onAdOpened()
        5 -> listener.onAdShowed()
        6 -> listener.onAdStarted()
        else -> listener.onAdFinished()
    }

    companion object {
        val ACTION_A = AdEvent(0)
        val ACTION_B = AdEvent(1)
        val ACTION_C = AdEvent(2)
        val ACTION_D = AdEvent(3)
        val ACTION_E = AdEvent(4)
        val ACTION_F = AdEvent(5)
        val ACTION_G = AdEvent(6)
        val ACTION_H = AdEvent(7)
    }
}
