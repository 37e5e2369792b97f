package logging

import android.util.Log

/**
 * Tags the next navigation log line; flushLogs writes it.
 */
object Logger {
    var pendingTag: String? = null
        /**
         * Only tag() sets it and nothing clears it, so later flushes reuse the last tag.
         */
        private set

    /**
     * The one logger, in the form some callers name it (Logger.shared.tag).
     */
    val shared: Logger get() = this

    /**
     * Returns this, so a call can chain on it.
     */
    fun tag(tag: String): Logger {
        pendingTag = tag
        return this
    }
}

fun flushLogs() {
    Logger.pendingTag?.let { Log.d(it, "navigate") }
}
