package appcontext

import android.content.Context

/**
 * Hands the application context to code that has none of its own, such as the media scanner calls
 * after a recovery.
 */
class ContextHolder(private val context: Context) {
    /**
     * Returns the context given at construction; it is never replaced.
     */
    fun getContext(): Context = context
}
