/*
 * Sequence that skips the first count elements of another sequence. Each iterator does the
 * skipping lazily on its first hasNext or next call and then passes source elements straight
 * through.
 */
package unnamed

internal class DroppingSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, IndexedSerializer<T> {

    init {
        // A negative count is rejected with IllegalArgumentException at construction.
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun getDescriptorAt(index: Int): Sequence<T> {
        // Offsets are added to the dropped count: count 2 and index 3 give a sequence starting at
        // source position 5.
        val position = index+count
        return if (position < 0)
            DroppingSequence(this, index)
        else
            DroppingSequence(sequence, position)
    }

    override fun iterator(): Iterator<T> = DroppingIterator(this)
    
    private class DroppingIterator<T>(owner: DroppingSequence<T>) : Iterator<T> {

        private var remaining = owner.count
        private val sourceIterator = owner.sequence.iterator()

        // Both methods finish any pending skip first, so either may be called first; if the source
        // has count or fewer elements, hasNext returns false.
        override fun hasNext(): Boolean {
            while (remaining > 0 && sourceIterator.hasNext()) {
                sourceIterator.next()
                remaining -= 1
            }
            return sourceIterator.hasNext()
        }

        override fun next(): T {
            while (remaining > 0 && sourceIterator.hasNext()) {
                sourceIterator.next()
                remaining -= 1
            }
            return sourceIterator.next()
        }
    }
}
