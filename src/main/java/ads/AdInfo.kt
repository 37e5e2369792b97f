package ads

import adcommon.AdOptions

/**
 * Basic advertisement parameters: the ad id and whether the ad is enabled
 * or runs in debug mode.
 */
class AdInfo(
    val idAds: String,
    val enabled: Boolean,
    val debug: Boolean,
): AdOptions {
    /**
     * Where a collapsible banner is anchored ("bottom" or "top"); empty loads a plain banner.
     */
    var bannerPosition: String = ""

    override fun isDebug(): Boolean = debug
    override fun isEnabled(): Boolean = enabled
}
