/*
 * Each iterator() call returns a new ElementNamesIterator over the descriptor.
 */
package unnamed

class StringIterable(val source: SerialDescriptor) : Iterable<String>, CountedActions {
    override fun iterator(): Iterator<String> = ElementNamesIterator(source)
}
