/*
 * Runs the same two-step state machine as ContextSuspendLambda but is built on
 * RestrictedContinuationImpl, which carries no context. createCoroutine picks it when the
 * completion's context is EmptyCoroutineContext.
 */
package app.coroutine2

import app.coroutine.RestrictedContinuationImpl
import app.result.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class ReceiverSuspendLambda(
    val carryReceiver: Any?,
    completion: Continuation<Any?>,
    val carryTarget: Function2<Any?, Continuation<Any?>, Any?>
) : RestrictedContinuationImpl(completion) {

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                ResultChecks.throwOnFailure(result)
                // If carryTarget suspends, this continuation is resumed later with label 1 and
                // returns that result unchanged.
                return carryTarget.invoke(carryReceiver, this)
            }
            1 -> {
                label = 2
                ResultChecks.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
