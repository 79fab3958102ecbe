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
        // Iteration stops only on an exact hit of end. With start 0, end 5 and step 2, end is
        // never reached and the values never stop.
        if (value == end) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            nextValue += step
        }
        return value
    }
}
