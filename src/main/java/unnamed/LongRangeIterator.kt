package unnamed

import java.util.NoSuchElementException

/**
 * Closed range from start to end. Both ends are included, and step may be negative.
 */
class LongRangeIterator(start: Long, val end: Long, val step: Long) : LongIterator() {

    /**
     * For example, start 5, end 1 and step 1 gives no elements.
     */
    var hasRemaining = if (step > 0) start <= end else start >= end
    var nextValue = if (hasRemaining) start else end

    override fun hasNext(): Boolean {
        return hasRemaining
    }

    override fun nextLong(): Long {
        val value = nextValue
        // Iteration stops on end, or when one more step would pass end. With start 0, end 5
        // and step 2, the values are 0, 2 and 4.
        if (!hasRemaining) throw NoSuchElementException()
        val distance = if (step > 0) end - value else value - end
        if (value == end || java.lang.Long.compareUnsigned(distance, if (step > 0) step else -step) < 0) {
            hasRemaining = false
        } else {
            nextValue += step
        }
        return value
    }
}
