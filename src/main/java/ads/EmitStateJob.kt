package ads

import adevents.AdStateChanged

/**
 * Publishes [AdStateChanged] to the controller's event flow.
 */
internal suspend fun AdsController.emitState() {
    // Suspends until the event flow accepts the event.
    events.emit(AdStateChanged)
}
