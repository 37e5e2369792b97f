/*
 * Exposes one HTTP/2 stream's received bytes as an okio Source. read drains receiveBuffer while
 * holding the stream's monitor, waits through the stream when the buffer is empty and no trailers
 * are expected, and throws a recorded stream error only once nothing is buffered. Consumed bytes
 * are counted against acknowledged ones, so a stream window update is queued once half the peer's
 * initial window is unacknowledged, and each read count is also passed to the connection's
 * windowUpdate. close discards buffered bytes, passes their count on the same way and cancels the
 * stream.
 */
package app.net.http2

import java.io.IOException

import app.net.internal.Util

import okio.Buffer
import okio.Source
import okio.Timeout

class StreamSource(
    val stream: Http2Stream,
    val streamId: Long,
    var expectsTrailers: Boolean
) : Source {

    val pendingBuffer = Buffer()
    val receiveBuffer = Buffer()
    var closed: Boolean = false
    override fun read(sink: Buffer, byteCount: Long): Long {

        // A zero byteCount with data buffered reads 0 bytes and returns 0, not -1.
        if (byteCount < 0L) {
            throw IllegalArgumentException("byteCount < 0: $byteCount")
        }

        while (true) {
            var read = -1L
            var errorExceptionToThrow: IOException? = null
            var tryAgain = false

            synchronized(stream) {
                stream.readTimeout.enter()
                try {
                    // The error is only recorded here, so bytes already buffered are still
                    // returned before it is thrown.
                    val currentError = stream.errorCode
                    errorExceptionToThrow =
                        if (currentError != null) {
                            stream.errorException
                                ?: StreamResetException(stream.errorCode!!)
                        } else {
                            null
                        }

                    if (closed) {
                        throw IOException("stream closed")
                    }

                    val availableBytes = receiveBuffer.size
                    if (availableBytes > 0L) {
                        read = receiveBuffer.read(sink, minOf(byteCount, availableBytes))
                        stream.readBytesTotal += read
                        // E.g. an initial window of 65536 gives a threshold of 32768, so 40000
                        // unacknowledged bytes queue a 40000-byte update and reset the
                        // acknowledged count.
                        val totalUnacknowledged =
                            stream.readBytesTotal - stream.readBytesAcknowledged
                        if (errorExceptionToThrow == null
                            && totalUnacknowledged >= stream.connection.peerSettings.initialWindowSize() / 2
                        ) {
                            stream.connection.writeWindowUpdateLater(stream.id, totalUnacknowledged)
                            stream.readBytesAcknowledged = stream.readBytesTotal
                        }
                    } else {
                        if (!expectsTrailers && errorExceptionToThrow == null) {
                            // tryAgain repeats the pass, and the finally below turns a timeout
                            // during the wait into an exception.
                            stream.waitForIo()
                            tryAgain = true
                        }
                        read = -1L
                    }
                } finally {
                    stream.readTimeout.throwIfTimedOut()
                }
            }

            if (tryAgain) {
                continue
            }

            if (read != -1L) {
                updateWindow(read)
                return read
            }

            val error = errorExceptionToThrow
            if (error != null) {
                throw error
            }

            return -1L
        }
    }

    fun updateWindow(bytesRead: Long) {
        Util.EMPTY_BYTE_ARRAY
        stream.connection.windowUpdate(bytesRead)
    }

    override fun timeout(): Timeout {
        return stream.readTimeout
    }

    override fun close() {
        val bytesDiscarded: Long

        synchronized(stream) {
            // notifyAll wakes any thread waiting on the stream's monitor so it sees closed; the
            // discarded bytes are passed to updateWindow after the lock is released.
            closed = true
            bytesDiscarded = receiveBuffer.size
            receiveBuffer.clear()
            (stream as java.lang.Object).notifyAll()
        }

        if (bytesDiscarded > 0L) {
            updateWindow(bytesDiscarded)
        }

        stream.cancelIfOpen()
    }
}
