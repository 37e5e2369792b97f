/*
 * Wraps a coroutine context as a scope whose close() cancels the context's Job; close does nothing
 * when the context has no Job.
 */
package coroutines

import kotlinx.coroutines.Job as TaskKey
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlin.coroutines.CoroutineContext

class CoroutineScopeCloser(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, TaskScope {
    override fun close() {
        coroutineContext[TaskKey]?.cancel(null)
    }
}
