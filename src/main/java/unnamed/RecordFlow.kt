package unnamed

/**
 * Implementations do all their work in execute, which returns nothing.
 */
interface RecordFlow {
    fun execute()
}
