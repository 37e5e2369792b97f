package logging

import android.util.Log

/**
 * Writes the line that a Logger.tag call prepared, at debug level.
 */
object LogSink {
    fun debug() {
        // Writes nothing until a tag is set, and the tag is not cleared afterwards.
        Logger.pendingTag?.let { Log.d(it, "debug") }
    }
}
