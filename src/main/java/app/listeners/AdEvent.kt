/*
 * Turns an ad callback into a function value that, given an ActionListener, calls the listener
 * method its index picks; the companion holds one shared instance per index.
 */
package app.listeners

import app.ads.ActionListener

class AdEvent(val index: Int) : (ActionListener) -> Unit {
    /**
     * Any index outside 0 to 6, such as 9 or -1, falls to onAdLeftApplication.
     */
    override fun invoke(listener: ActionListener) = when (index) {
        0 -> listener.onAdClicked()
        1 -> listener.onAdClosed()
        2 -> listener.onAdImpression()
        3 -> listener.onAdLoaded()
        4 -> listener.onAdOpened()
        5 -> listener.onAdShowed()
        6 -> listener.onNextAction()
        else -> listener.onAdLeftApplication()
    }

    companion object {
        val CLICKED = AdEvent(0)
        val CLOSED = AdEvent(1)
        val IMPRESSION = AdEvent(2)
        val LOADED = AdEvent(3)
        val OPENED = AdEvent(4)
        val SHOWN = AdEvent(5)
        val NEXT_ACTION = AdEvent(6)
        val LEFT_APPLICATION = AdEvent(7)
    }
}
