package app.coroutine2

/**
 * What a suspending call returns when it suspended instead of finishing: the marker of
 * kotlin.coroutines.intrinsics.
 */
object CoroutineSingletons {
    /**
     * Callers compare by identity (===), so it has to be this same object.
     */
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
