package app.ads.nativead

/**
 * Which native ad to show and how: the ad unit tried first, an optional second unit tried when
 * the first has no ad, each with its own switch, the layout the ad is shown in and an optional
 * shimmer layout shown while it loads.
 */
class NativeAdConfig(
    val adUnitId: String,
    val enabled: Boolean,
    val layoutId: Int,
    val secondaryId: String? = null,
    val secondaryEnabled: Boolean = false,
    val shimmerLayoutId: Int? = null,
)
