/*
 * Builds a fixed thread pool sized from the processor count, computes a larger array capacity, and
 * tells whether an HTTP method may carry a body.
 */
package app.concurrent

import androidx.work.c_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max

fun newExecutor(daemon: Boolean): ExecutorService {
    val factory = c_2(daemon)

    val availableProcessors = Runtime.getRuntime().availableProcessors()
    // Processors minus one, kept between 2 and 4: 8 cores give 4, 3 cores give 2, 1 core gives 2.
    val nThreads = max(2, minOf(availableProcessors - 1, 4))

    return Executors.newFixedThreadPool(nThreads, factory)
}

fun growCapacity(oldCapacity: Int, minCapacity: Int): Int {
    if (minCapacity < 0) throw AssertionError("cannot store more than MAX_VALUE elements")
    // Grows by half plus one, so 10 becomes 16.
    var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
    if (newCapacity < minCapacity) {
        // Rounds minCapacity up to a power of two: 20 gives highestOneBit(19) = 16, shifted to 32.
        newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
    }
    // Shifting 2^30 left wraps to a negative value, so such requests are capped at Int.MAX_VALUE.
    if (newCapacity < 0) {
        newCapacity = Int.MAX_VALUE
    }
    return newCapacity
}

/**
 * The comparison is case-sensitive, so "get" is treated as allowing a body.
 */
fun allowsRequestBody(method: String) = method != "GET" && method != "HEAD"
