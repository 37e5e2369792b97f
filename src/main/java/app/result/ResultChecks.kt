package app.result

/**
 * A resumed call's outcome as a hand-written suspend lambda receives it in invokeSuspend: the
 * value, or a Failure holding what the call threw.
 */
object ResultChecks {
    class Failure(val exception: Throwable)

    fun wrap(result: Result<Any?>): Any? = result.fold({ it }, { Failure(it) })

    // Throws what the resumed call threw; a value passes.
    fun throwOnFailure(result: Any?) {
        // Only a Failure throws; null and every other value pass through.
        if (result is Failure) throw result.exception
    }
}
