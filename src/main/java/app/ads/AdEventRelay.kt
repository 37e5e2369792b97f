package app.ads

import android.content.Context
import app.ads.base.ActionTarget
import app.ads.model.InterstitialAd2

/**
 * One listener class serves two unrelated owners; kind picks which callbacks react: K0 (made from
 * a Context) receives the load of AdManager's next interstitial, K1 runs target, a function, on
 * the next action. Callbacks with no branch for the current kind do nothing.
 */
class AdEventRelay(
    val target: Any,
    val kind: Int,
) : ActionListener() {
    constructor(context: Context) : this(context, K0)
    constructor(onNextAction: () -> Unit) : this(onNextAction, K1)

    override fun onAdFailedToLoad(error: ActionTarget) {
        when (kind) {
            K0 -> {
                // A failed load is not repeated from here, where it would fail again at once while
                // there is no fill. Clearing the flag lets a later preloadNextInterstitial call try
                // again.
                AdManager.isNextInterstitialLoading = false
            }
        }
    }

    override fun onInterstitialLoaded(ad: InterstitialAd2) {
        when (kind) {
            K0 -> {
                // Storing the ad before clearing the flag means preloadNextInterstitial sees a
                // ready ad and does not start a duplicate load.
                AdManager.nextInterstitialAd = ad
                AdManager.isNextInterstitialLoading = false
            }
        }
    }

    override fun onNextAction() {
        when (kind) {
            // For kind K1, target must be a no-argument function, and it runs on the next action.
            K1 -> (target as Function0<*>).invoke()
        }
    }

    private companion object {
        private const val K0 = 0
        private const val K1 = 1
    }
}
