package app.coroutine

import app.coroutine2.CoroutineSingletons
import app.result.ResultChecks
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The base of the app's hand-written suspend lambdas (app/preview). Each step runs in
 * invokeSuspend; a call that suspended resumes it here with its outcome, and once a step returns
 * a value (or throws) that outcome goes on to completion. arity is the lambda's parameter count,
 * as its subclasses pass it.
 */
abstract class SuspendLambdaBase(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {

    /**
     * Throws when completion is null, so only an instance built with a completion can be asked for
     * its context.
     */
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(ResultChecks.wrap(result))
            // The step will resume this object itself later; passing anything to completion now
            // would complete it twice.
            if (value === CoroutineSingletons.COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            // A throw from a step becomes a failure for completion instead of reaching whoever
            // resumed this.
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
