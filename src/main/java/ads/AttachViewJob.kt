package ads

import adevents.AdViewAttached
import android.view.ViewGroup

/**
 * Stores the incoming [ViewGroup] as [mView] and, when non-null,
 * publishes it as an [AdViewAttached] event. If the view is `null`,
 * no event is sent.
 *
 * @param view Non-null to attach the ad view; `null` to detach.
 */
internal suspend fun AdsController.attachView(view: ViewGroup?) {
    // The field is overwritten even with null, so detaching clears the previously held view.
    mView = view
    if (view != null) events.emit(AdViewAttached(view))
}
