package permission.screen

/**
 * What the ad area of the permission screens shows: nothing (Empty), the banner, or the native ad
 * (Loaded, which has the screen build and load it).
 */
sealed class AdState

/**
 * Ads switched off, or consent not allowing requests, gives Empty.
 */
data object AdStateEmpty : AdState()

data object AdStateBanner : AdState()

/**
 * Loaded means the native ad should now be built and loaded, not that it is ready.
 */
data object AdStateLoaded : AdState()

/**
 * The permission screens' ad state from the stored ad switch and the consent: the native ad when
 * ads are on and may be requested, else nothing.
 */
fun permissionAdState(adsOn: Boolean, canRequestAds: Boolean): AdState =
    if (adsOn && canRequestAds) AdStateLoaded else AdStateEmpty
