/*
 * Maps a sequence lazily, and every iterator() call returns a fresh MappedIterator.
 */
package unnamed

class MappedSequence<T, R>(val sequence: Sequence<T>, val transformer: Function1<T, R>) :
    Sequence<R> {
    override fun iterator(): MutableIterator<R> {
        return MappedIterator(this)
    }
}
