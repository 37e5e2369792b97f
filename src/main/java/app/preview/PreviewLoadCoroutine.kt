/*
 * Collects the view model's state flow for the fragment and hands each value to a
 * PreviewBindCoroutine through ChildViewFinder.collectWith. Label 0 starts the collection, and
 * label 1 is the resume point after the collection ends.
 */
package app.preview

import norririx.vn.melbenex.presentation.screen.preview_media.PreviewMediaFragment
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import app.coroutine.SuspendLambdaBase
import app.coroutine2.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import app.flow.ChildViewFinder
import app.result.ResultChecks

class PreviewLoadCoroutine(
    val fragment: PreviewMediaFragment,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val coroutine = create(p1, p2)
        val unit = Unit
        return (coroutine as PreviewLoadCoroutine).invokeSuspend(unit)
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // The scope argument is ignored; only the fragment is carried over to the new instance.
        return PreviewLoadCoroutine(fragment, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val uiState = fragment.viewModel.value.state
                val bindCoroutine = PreviewBindCoroutine(fragment, null)
                // The label is advanced before the call so that a later resume lands in branch 1
                // instead of restarting the collection.
                label = 1
                // If collectWith finishes without suspending, control falls through to return
                // Unit.
                if (ChildViewFinder.collectWith(uiState, bindCoroutine, this) == coroutineSuspended)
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
