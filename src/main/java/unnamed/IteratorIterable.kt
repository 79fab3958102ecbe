/*
 * Wraps one iterator as a Sequence; every iterator() call returns that same iterator, so the
 * sequence can be walked only once.
 */
package unnamed

class IteratorIterable(val iterator : Iterator<Any>) : Sequence<Any> {

    override fun iterator() = iterator
}
