/*
 * Wraps a plain two-argument suspend function as a continuation that keeps a coroutine context.
 * Its first resume calls the function with ctx as receiver, and its second resume returns the
 * value the function finished with.
 */
package app.coroutine2

import app.coroutine.ContinuationImpl
import app.result.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

class ContextSuspendLambda(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val func: Function2<Any?, Continuation<Any?>, Any?>,
    val ctx: Any?
) : ContinuationImpl(completion, context) {

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Labels run 0, then 1, then 2; a resume in any later state throws.
        when (label) {
            0 -> {
                label = 1
                ResultChecks.throwOnFailure(result)
                return func.invoke(ctx, this)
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
