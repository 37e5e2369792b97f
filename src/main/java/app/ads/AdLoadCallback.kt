package app.ads

import app.ads.base.ActionTarget
import app.ads.model.InterstitialAd2

/**
 * Receives the load of one of AdManager's interstitial slots: kind 0 home, 1 result, any other
 * next. A loaded ad fills the slot; either way the slot's loading flag is cleared, so the next
 * preload of that slot tries again.
 */
class AdLoadCallback(val kind: Int) : ActionListener() {

    /**
     * Replaces any ad already in the slot.
     */
    override fun onInterstitialLoaded(interstitialAd: InterstitialAd2) {
        when (kind) {
            0 -> AdManager.homeInterstitialAd = interstitialAd
            1 -> AdManager.resultInterstitialAd = interstitialAd
            else -> AdManager.nextInterstitialAd = interstitialAd
        }
        clearLoading()
    }

    override fun onAdFailedToLoad(error: ActionTarget) {
        clearLoading()
    }

    private fun clearLoading() {
        // Uses the same kind mapping as onInterstitialLoaded: any kind other than 0 or 1, e.g. 2
        // or 5, shares the next slot.
        when (kind) {
            0 -> AdManager.isFirstInterstitialLoading = false
            1 -> AdManager.isSecondInterstitialLoading = false
            else -> AdManager.isNextInterstitialLoading = false
        }
    }
}
