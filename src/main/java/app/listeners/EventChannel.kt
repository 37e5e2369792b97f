package app.listeners

import app.ads.ActionListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners a NativeAdHelper reports to; send applies one event to each of them.
 */
class EventChannel {
    /**
     * Copy-on-write lets a listener add or clear during send without a
     * ConcurrentModificationException; send sees the list as it was when it started.
     */
    private val listeners = CopyOnWriteArrayList<ActionListener>()

    fun add(listener: ActionListener) {
        listeners.add(listener)
    }

    fun clear() {
        listeners.clear()
    }

    companion object {
        fun send(channel: EventChannel, event: (ActionListener) -> Unit) {
            channel.listeners.forEach(event)
        }
    }
}
