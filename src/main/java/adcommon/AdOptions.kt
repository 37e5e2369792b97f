package adcommon

/**
 * The switches of an ad placement.
 */
interface AdOptions {
    /**
     * These are methods rather than fields, so an implementation can answer differently on each
     * call.
     */
    fun isDebug(): Boolean
    fun isEnabled(): Boolean
}
