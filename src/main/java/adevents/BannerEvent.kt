package adevents

import android.view.ViewGroup

/**
 * What an ads.AdsController reports on its events flow.
 */
sealed interface BannerEvent

/**
 * The banner view is in the container.
 */
class AdViewAttached(val view: ViewGroup) : BannerEvent

/**
 * The banner was clicked.
 */
data object AdEventOccurred : BannerEvent

/**
 * The container was hidden: no banner could be loaded, or ads are off.
 */
data object AdStateChanged : BannerEvent
