/*
 * Lazily yields only those source elements whose predicate result equals sendWhen, so true keeps
 * matches and false keeps non-matches. Each iterator reads ahead at most one element and caches it
 * between hasNext and next, so calling hasNext repeatedly never skips items.
 */
package unnamed

import java.util.NoSuchElementException

internal class FilteringSequence<T>(@JvmField val source: Sequence<T>, @JvmField val sendWhen: Boolean, @JvmField val predicate: (T) -> Boolean) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()
        var state = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        private fun computeNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun next(): T {
            if (state == -1)
                computeNext()
            if (state == 0)
                throw NoSuchElementException()
            val result = nextItem
            // Clearing the cached item and resetting the state to unknown makes the following
            // hasNext or next scan forward again.
            nextItem = null
            state = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                computeNext()
            return state == 1
        }
    }
}
