package home

/**
 * Home's onAdClosed for its interstitial: nothing is left to do when the ad closes, since the next
 * step runs as onNextAction.
 */
object InterstitialFallback : () -> Unit {
    /**
     * An object, so every use shares this one no-op.
     */
    override fun invoke() {}
}
