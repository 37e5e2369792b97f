package app.datastore

import W.W_2
import W.Y_2

/**
 * Hands each queued update message to the store for processing.
 */
class UpdateDataSuspendLambda(@JvmField val store: W_2) : suspend (Any?) -> Any? {
    override suspend operator fun invoke(value: Any?): Any? {
        value as Y_2

        // Messages are passed on one at a time in the order they arrive.
        W_2.b(store, value)
        return Unit
    }
}
