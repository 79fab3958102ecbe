package unnamed

/**
 * A progression of Longs with step 1 from [first] to [last] (LongRange2 builds on it).
 */
open class LongProgressionBase(start: Long, endInclusive: Long) {
    val first: Long = start
    val last: Long = endInclusive
}
