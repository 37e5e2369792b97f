/*
 * Calls onAdFailedToLoad with target when index is 0, and onAdFailedToShow for any other index.
 */
package app.listeners

import app.ads.ActionListener
import app.ads.base.ActionTarget

class AdFailedEvent(val index: Int, val target: ActionTarget) :
    (ActionListener) -> Unit {
    override fun invoke(listener: ActionListener) = when (index) {
        0 -> listener.onAdFailedToLoad(target)
        else -> listener.onAdFailedToShow(target)
    }
}
