/*
 * A Sequence that gets a new iterator over source from MapFactory on each iterator() call.
 */
package unnamed

class ObjectIterable(val source: ElementSource) : Sequence<Any> {
    override fun iterator(): Iterator<Any> {
        return MapFactory.createIterator(source)
    }
}
