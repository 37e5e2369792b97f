/*
 * Renders a chain of named values as className{name=value, ...}, starting from the node after
 * head, which holds no printed entry. Unnamed nodes print just their value.
 */
package ads

import chain.ValueNode
import optional.OptionalValue
import java.util.Arrays

/**
 * Builds strings of the form `name{key=value, ...}` from a chain of value nodes,
 * optionally skipping null or empty values.
 */
class ToStringFormatter(val className: String) {
    val head: ValueNode = ValueNode(0)
    var tail: ValueNode = head
    val omitNullValues: Boolean = false
    val omitEmptyValues: Boolean = false

    override fun toString(): String {
        val omitNull = omitNullValues
        val omitEmpty = omitEmptyValues
        val builder = StringBuilder(32)
        builder.append(className)
        builder.append('{')
        // Stays empty until an entry prints, so skipped entries leave no stray comma.
        var separator = ""
        var node: ValueNode? = head.next
        while (node != null) {
            val value = node.value
            // Nulls are dropped only under omitNull, and non-null values only when omitEmpty is
            // set and isEmpty holds; with both flags false, every node prints.
            val skip = if (value == null) omitNull else omitEmpty && isEmpty(value)
            if (!skip) {
                builder.append(separator)
                val name = node.name
                if (name != null) {
                    builder.append(name)
                    builder.append('=')
                }
                if (value != null && value.javaClass.isArray) {
                    // Wrapping lets deepToString handle primitive and nested arrays: an IntArray
                    // of 1 and 2 gives [[1, 2]], trimmed below to [1, 2].
                    val arrayString = Arrays.deepToString(arrayOf(value))
                    builder.append(arrayString, 1, arrayString.length - 1)
                } else {
                    builder.append(value)
                }
                separator = ", "
            }
            node = node.next
        }
        return builder.append('}').toString()
    }

    private fun isEmpty(value: Any): Boolean = when (value) {
        is CharSequence -> value.length == 0
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        is OptionalValue -> !value.isPresent()
        else -> value.javaClass.isArray && java.lang.reflect.Array.getLength(value) == 0
    }
}
