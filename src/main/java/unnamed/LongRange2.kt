/*
 * Closed Long range in which any range with first greater than last counts as empty.
 */
package unnamed

class LongRange2(start: Long, endInclusive: Long) :
    LongProgressionBase(start, endInclusive), ClosedRange<Long> {
    override val start: Long get() = first
    override val endInclusive: Long get() = last

    override operator fun contains(value: Long): Boolean = (start <= value) && (value <= endInclusive)

    /**
     * All empty ranges are equal to each other, so 5..1 equals EMPTY (1..0).
     */
    override fun equals(other: Any?): Boolean =
        other is LongRange2 && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (first > last) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY: LongRange2 = LongRange2(1L, 0L)
    }
}
