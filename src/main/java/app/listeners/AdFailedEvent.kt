package app.listeners

import ads.ActionListener
import targets.ActionTarget

class AdFailedEvent(val index: Int, val target: ActionTarget) :
    (ActionListener) -> Unit {
    /**
     * Index 0 reports a load failure; every other value reports a show failure.
     */
    override fun invoke(listener: ActionListener) = when (index) {
        0 -> listener.onAdFailedToLoad(target)
        else -> listener.onAdFailedToShow(target)
    }
}
