package repository

import appcontext.ContextHolder

/**
 * The files recovered earlier, and the context their copies are registered with.
 */
class ContextRepository(private val contextHolder: ContextHolder) {
    fun getContextHolder(): ContextHolder = contextHolder
}
