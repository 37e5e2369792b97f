/*
 * Extras with no entries: every key lookup returns null.
 */
package viewmodel

class EmptyExtras : Extras() {
    override fun get(key: CreationKey<*>): Any? = null

    companion object {
        val EMPTY = EmptyExtras()
    }
}
