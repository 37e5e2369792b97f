/*
 * Presents an IntArray as a read-only Collection of UInt by keeping the given array itself, so
 * later writes to it show through. Lookups scan the array linearly, and equality and hashing
 * follow the array's content.
 */
package app.unsigned

import app.collections.UIntArrayIterator

class UIntArrayCollection(
    @JvmField val storage: IntArray,
) : Collection<UInt> {
    override val size: Int
        get() = storage.size

    override fun containsAll(elements: Collection<UInt>): Boolean {
        // Any element that is not a UInt makes the result false, and an empty argument gives true.
        return (elements as Collection<*>).all { it is UInt && contains(it) }
    }

    override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    override fun iterator(): Iterator<UInt> {
        return UIntArrayIterator(storage)
    }

    override fun contains(element: UInt): Boolean {
        return storage.any { it == element.toInt() }
    }

    override fun equals(other: Any?): Boolean {
        return other is UIntArrayCollection && storage.contentEquals(other.storage)
    }

    override fun hashCode(): Int {
        return storage.contentHashCode()
    }

    override fun toString(): String {
        return "UIntArray(storage=" + storage.contentToString() + ")"
    }
}
