package ads

import adevents.AdEventOccurred

/**
 * Publishes [AdEventOccurred] to the controller's event flow.
 */
internal suspend fun AdsController.emitEvent() {
    // Suspends until the event flow accepts the event.
    events.emit(AdEventOccurred)
}
