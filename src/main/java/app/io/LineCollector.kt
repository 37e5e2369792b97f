/*
 * A function object that appends each line it receives to the list it was given.
 */
package app.io

internal class LineCollector(private val out: ArrayList<String>) : (String) -> Unit {
    override fun invoke(line: String) {
        out.add(line)
    }
}
