/*
 * Read timeout for an HTTP/2 stream built on okio's AsyncTimeout: on expiry it cancels the stream
 * and, unless a ping is already outstanding, schedules an immediate connection task named as a
 * ping.
 */
package app.net.http2

import java.io.IOException
import java.net.SocketTimeoutException

import app.net.concurrent.ConnectionTask

import okio.AsyncTimeout

class StreamTimeout(
    val stream: Http2Stream
) : AsyncTimeout() {

    public override fun newTimeoutException(cause: IOException?): IOException {
        val exception = SocketTimeoutException("timeout")
        if (cause != null) {
            exception.initCause(cause)
        }
        return exception
    }

    public override fun timedOut() {
        stream.close(ErrorCode.CANCEL)

        val connection = stream.connection
        synchronized(connection) {
            val degraded = connection.degradedPongsReceived
            val awaiting = connection.awaitingPongs

            // Fewer degraded pongs than awaited means a ping is still pending; e.g. 2 received and
            // 3 awaited returns without scheduling another.
            if (degraded < awaiting) {
                return
            }

            connection.awaitingPongs = awaiting + 1L
            connection.nextPingAtNanos = System.nanoTime() + 1_000_000_000L
        }

        connection.writerQueue.schedule(
            ConnectionTask(
                "${connection.connectionName} ping",
                1,
                connection
            ),
            0L
        )
    }

    @Throws(IOException::class)
    fun throwIfTimedOut() {
        // exit() reports whether the timeout fired while it was entered.
        if (exit()) {
            throw newTimeoutException(null)
        }
    }
}
