package app.subscription

/**
 * The paywall does nothing when its close interstitial is dismissed; OnNextAction goes on.
 */
class OnAdClosedAction : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        /**
         * It holds no state, so this one instance serves every caller.
         */
        @JvmField val DEFAULT = OnAdClosedAction()
    }
}
