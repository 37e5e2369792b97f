package common

/**
 * The splash ad kind, in the order the splash's onResume switches on: 0 the normal interstitial,
 * 1 the app-open ad, 2 the native splash, 3 the high-floor interstitial.
 */
enum class AdType {
    /**
     * Ordinals 0 to 3 are the switch values, so reordering changes which ad is shown.
     */
    INTER_NORMAL,
    OPEN_HF,
    NATIVE_HF,
    INTER_HF
}
