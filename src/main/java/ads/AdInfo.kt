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
     * Stays empty until a caller assigns it; construction does not set it from the ad id.
     */
    var adUnitId: String = ""

    override fun isDebug(): Boolean = debug
    override fun isEnabled(): Boolean = enabled
}
