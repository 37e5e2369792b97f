package app.concurrent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object LifecycleRepeat {
    /**
     * Runs block (a hand-written suspend lambda) each time owner is started and cancels it when
     * owner stops (repeatOnLifecycle). Returns the suspended marker while it waits; cont is
     * resumed when owner is destroyed.
     */
    fun runWithOwner(owner: LifecycleOwner, block: Function2<CoroutineScope, Continuation<Any?>, Any?>, cont: Continuation<Any?>): Any? {
        val run: suspend () -> Any? = {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Hands block this scope and the current continuation; block returns either its
                // result or the suspended marker, and that value is passed on unchanged.
                suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
            }
        }
        // Starts run on the calling thread without a dispatcher; the result comes back directly,
        // or the suspended marker is returned and cont gets the result later.
        return run.startCoroutineUninterceptedOrReturn(cont)
    }
}
