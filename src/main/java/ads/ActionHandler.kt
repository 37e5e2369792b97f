package ads

import adlistener.AdListener

/**
 * Calls one callback of an [AdListener], chosen by [_kind] (0–6).
 * Each companion constant ([ACTION_0] through [ACTION_6]) stands for one callback.
 */
class ActionHandler(private val _kind: Int) : (AdListener) -> Unit {

    /** Dispatches the event to the matching [AdListener] callback. */
    fun dispatch(action: AdListener): Unit {
        // Any kind outside 0 to 5, including 6 and negative values, calls the impression callback.
        when (_kind) {
            0 -> action.onAdLoaded()
            1 -> action.onAdFailedToLoad()
            2 -> action.onAdOpened()
            3 -> action.onAdClicked()
            4 -> action.onAdClosed()
            5 -> action.onUserEarnedReward()
            else -> action.onAdImpression()
        }
    }

    override fun invoke(action: AdListener) = this.dispatch(action)

    /**
     * Shared instances so callers reuse one handler per callback instead of creating new ones.
     */
    companion object {
        val ACTION_0 = ActionHandler(0)
        val ACTION_1 = ActionHandler(1)
        val ACTION_2 = ActionHandler(2)
        val ACTION_3 = ActionHandler(3)
        val ACTION_4 = ActionHandler(4)
        val ACTION_5 = ActionHandler(5)
        val ACTION_6 = ActionHandler(6)
    }
}
