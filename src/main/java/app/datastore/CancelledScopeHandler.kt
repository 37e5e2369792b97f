package app.datastore

import W.Y_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Fails the acknowledgement of an update message that was dropped before it could be handled.
 */
object CancelledScopeHandler : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(msg: Any?, cause: Any?): Any {
        msg as Y_2
        cause as Throwable?

        val ack = msg.b as R7.p_2
        // A null cause still fails the acknowledgement, so a waiting updateData caller is never
        // left suspended.
        val error = cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
        ack.V(R7.r_2(false, error))
        return Unit
    }
}
