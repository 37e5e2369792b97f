/*
 * Two reader helpers: one gathers every line into a list through LineCollector and closes the
 * reader, the other copies all characters into a string.
 */
package app.io

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter

fun BufferedReader.readLines(): ArrayList<String> = ArrayList<String>().also { out ->
    val collector = LineCollector(out)
    this.use { r -> r.lineSequence().forEach { collector(it) } }
}

fun Reader.readText(): String = StringWriter().also { sw ->
    val buf = CharArray(DEFAULT_BUFFER_SIZE)
    var n = read(buf)
    // read returns -1 at end of stream, which ends the loop.
    while (n >= 0) { sw.write(buf, 0, n); n = read(buf) }
}.toString()
