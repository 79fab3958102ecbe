package unnamed

/**
 * Implementations do all their work in stop, which returns nothing.
 */
interface RecordFlow {
    fun stop()
}
