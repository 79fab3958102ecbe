/*
 * Inclusive char range whose bounds are the progression's first and last. Every empty range, where
 * start is above end, equals every other empty range and hashes to -1.
 */
package unnamed

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    override fun contains(value: Char): Boolean = start <= value && value <= endInclusive

    /**
     * Example: 'b'..'a' equals 'z'..'y' because both are empty, while 'a'..'c' equals only another
     * 'a'..'c'.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (start > endInclusive && other.start > other.endInclusive ||
            this.start == other.start && this.endInclusive == other.endInclusive)
    override fun hashCode(): Int =
        if (start > endInclusive) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    override fun toString(): String = "$start..$endInclusive"

    companion object {
        init {
            // Builds an empty range; the instance is not kept.
            CharRange('\u0001', '\u0000')
        }
    }
}
