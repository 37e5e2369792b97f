/*
 * Turns a suspend function and a receiver into a continuation that has not started yet, and
 * resolves a continuation to its intercepted form.
 */
package app.coroutine2

import app.concurrent.Dispatcher
import app.coroutine.ContinuationImpl
import app.coroutine.SuspendFunctionBase
import app.dispatch.InterceptedContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2

fun Function2<Any?, Continuation<Any?>, Any?>.createCoroutine(
    receiver: Any?,
    completion: Continuation<Any?>
): Continuation<Any?> = when (this) {
    is SuspendFunctionBase -> this.create(receiver, completion)
    else -> {
        // Plain functions are wrapped instead: an empty context selects the contextless wrapper,
        // and any other context selects the wrapper that keeps it.
        val context = completion.context
        if (context === EmptyCoroutineContext)
            ReceiverSuspendLambda(receiver, completion, this)
        else
            ContextSuspendLambda(
                completion,
                context, this,
                receiver
            )
    }
}

// The result is cached on the continuation; without an interceptor the continuation itself is cached.
fun Continuation<Any?>.intercepted(): Continuation<Any?> {
    // A continuation that is not a ContinuationImpl has no cache slot and is returned unchanged.
    val impl = this as? ContinuationImpl ?: return this
    return impl.intercepted ?: run {
        // Any interceptor found is cast to Dispatcher, so an interceptor of another type fails
        // here with ClassCastException.
        val interceptor = impl.context[ContinuationInterceptor]
        val result: Continuation<Any?> =
            if (interceptor != null) InterceptedContinuation(interceptor as Dispatcher, impl) else impl
        impl.intercepted = result
        result
    }
}
