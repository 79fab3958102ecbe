/*
 * Lazy sequence that yields only the source elements that pass the predicate. Each iterator pulls
 * from its own source iterator. hasNext and next share a one-item lookahead held in nextState and
 * nextItem. Because of that, repeated hasNext calls consume no extra source elements, and the
 * predicate runs at most once per element.
 */
package unnamed

internal class FilterSequence<T>(
    private val source: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        // Reads source elements until one passes the predicate; rejected elements are
        // skipped.
        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            // next does its own search when no lookahead is pending, so callers may skip hasNext.
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            // Resetting the state makes the following call search again. Nulling nextItem stops
            // the iterator from keeping the returned element alive.
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
