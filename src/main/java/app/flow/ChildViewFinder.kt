package app.flow

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object ChildViewFinder {
    /**
     * Collects flow, handing each value to action (a hand-written suspend lambda). Returns the
     * suspended marker while the collection waits; cont is resumed when it ends.
     */
    fun <T> collectWith(flow: Flow<T>, action: Function2<T, Continuation<Any?>, Any?>, cont: Continuation<Any?>): Any? {
        // action gets each value with the continuation; when it returns the suspended marker,
        // collection waits until it resumes.
        val collect: suspend () -> Any? = {
            flow.collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(value, it) } }
        }
        // Runs on the calling thread without a dispatcher and returns the result, or the suspended
        // marker while it waits.
        return collect.startCoroutineUninterceptedOrReturn(cont)
    }
}
