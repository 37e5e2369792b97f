/*
 * Forms the outer link of a three-step chain: this step runs first, then PreviewLoadCoroutine
 * collects the state, then PreviewBindCoroutine handles each emission. invoke and create follow
 * the same pattern as the load step. The label again moves from 0 to 1, and any other value is
 * rejected.
 */
package app.preview

import norririx.vn.melbenex.presentation.screen.preview_media.PreviewMediaFragment
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import app.coroutine.SuspendLambdaBase
import app.coroutine2.CoroutineSingletons
import app.concurrent.LifecycleRepeat
import kotlinx.coroutines.CoroutineScope
import app.result.ResultChecks

/**
 * Outer step that hands PreviewLoadCoroutine to LifecycleRepeat.runWithOwner with the fragment as
 * the owner, then completes with Unit.
 */
class PreviewStartCoroutine(
    val fragment: PreviewMediaFragment,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val coroutine = create(p1, p2)
        val unit = Unit
        return (coroutine as PreviewStartCoroutine).invokeSuspend(unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // As in the load step, the scope argument is dropped and a fresh instance is created on
        // each invoke.
        return PreviewStartCoroutine(fragment, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val loadCoroutine = PreviewLoadCoroutine(fragment, null)
                // Set before handing off, so the resume after runWithOwner finishes takes branch 1
                // and only checks for failure.
                label = 1
                if (LifecycleRepeat.runWithOwner(fragment, loadCoroutine, this) == coroutineSuspended)
                    return coroutineSuspended
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
