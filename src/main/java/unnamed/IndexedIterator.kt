/*
 * Wraps an iterator and pairs each element with its zero-based position.
 */
package unnamed

class IndexedIterator<out T>(iterator: Iterator<T>) : Iterator<IndexedValue<T>>, kotlin.jvm.internal.markers.KMappedMarker {

    val source = iterator
    var index = 0

    override fun hasNext(): Boolean {
        return this.source.hasNext()
    }

    override fun next(): IndexedValue<T> {
        val i = this.index
        this.index = i + 1
        // After the post-increment, a negative i means the count passed Int.MAX_VALUE, so the
        // overflow path runs before any element is read.
        if (i < 0) {
            CollectionUtils2.throwIndexOverflow()
        }
        return IndexedValue(i, this.source.next())
    }
}
