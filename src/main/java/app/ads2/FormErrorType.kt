package app.ads2

/**
 * The UMP form error codes 1 to 4.
 */
enum class FormErrorType {
    /**
     * Declaration order is the code minus one: INTERNAL_ERROR is 1 and TIME_OUT is 4, so the order
     * must not change.
     */
    INTERNAL_ERROR,
    INTERNET_ERROR,
    INVALID_OPERATION,
    TIME_OUT
}
