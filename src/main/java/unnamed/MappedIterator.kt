/*
 * Maps lazily: each next() pulls one element from an iterator taken once at construction and runs
 * the transformer on it, and remove always throws.
 */
package unnamed

class MappedIterator<T, R>(private val sequence: MappedSequence<T, R>) : MutableIterator<R>, kotlin.jvm.internal.markers.KMappedMarker {
    val iterator: Iterator<T> = sequence.sequence.iterator()

    override fun hasNext(): Boolean {
        return this.iterator.hasNext()
    }

    override fun next(): R {
        return this.sequence.transformer.invoke(this.iterator.next())
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
