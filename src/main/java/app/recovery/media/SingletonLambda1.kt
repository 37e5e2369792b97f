/*
 * Two shared instances cover the filter and sort callbacks: index 0 expects a FilterType, and any
 * other index expects a SortType.
 */
package app.recovery.media

/**
 * Default no-op callbacks for the filter and sort dialogs.
 */
class SingletonLambda1(private val index: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (index) {
            // The cast is the only effect.
            0 -> value as FilterType
            else -> value as SortType
        }
    }

    companion object {
        @JvmField
        val NO_OP_FILTER: SingletonLambda1 = SingletonLambda1(0)

        @JvmField
        val NO_OP_SORT: SingletonLambda1 = SingletonLambda1(1)
    }
}
