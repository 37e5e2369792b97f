package consent

/**
 * The outcome of a consent step: the value it produced, or the error it failed with.
 */
sealed class ConsentResult {
    /**
     * The value is untyped, so callers must cast it to what the step produced.
     */
    class ConsentSuccess(val value: Any) : ConsentResult()

    class ConsentError(val error: Any) : ConsentResult()
}
