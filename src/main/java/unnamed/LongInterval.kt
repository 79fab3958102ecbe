package unnamed

open class LongInterval(start: Long, endInclusive: Long) : Iterable<Long> {
    val first: Long = start

    // Moves the end onto the last value reachable from the start in steps of one
    val last: Long = if (start < endInclusive) {
        // With a step of one, both mods are 0, so last equals endInclusive. For example, 3 to 7
        // gives 7.
        endInclusive - (endInclusive.mod(1L) - start.mod(1L)).mod(1L)
    } else {
        endInclusive
    }

    val step: Long = 1L

    final override fun iterator(): Iterator<Long> = LongIntervalIterator(first, last, step)
}
