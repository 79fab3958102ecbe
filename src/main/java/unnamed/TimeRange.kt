/*
 * Declares a first and a last timestamp, both as Long values.
 */
package unnamed

interface TimeRange {
    val firstTimestamp: Long
    val lastTimestamp: Long
}
