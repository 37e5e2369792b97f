package app.unsigned

class ULong(
    @JvmField val value: Long,
) : Comparable<ULong> {
    override fun toString(): String {
        return when {
            value >= 0 -> value.toString(10)
            else -> {
                // Divide the halved value as a signed long, then correct the
                // quotient when the remainder is still ten or more
                var quotient = (value ushr 1) / 10 shl 1
                var rem = value - quotient * 10
                if (rem >= 10) {
                    rem -= 10
                    quotient += 1
                }
                quotient.toString(10) + rem.toString(10)
            }
        }
    }

    override fun compareTo(other: ULong): Int {
        // Flipping the sign bit maps 0 to Long.MIN_VALUE and all-ones to Long.MAX_VALUE, so signed
        // order equals unsigned order.
        return (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean {
        return other is ULong && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    companion object
}
