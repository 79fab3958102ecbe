/*
 * Abstract list contract: size, insertion at an index, a nullable get and iteration.
 */
package unnamed

abstract class ItemList<T> : Iterable<T> {
    abstract val size: Int
    abstract fun insert(index: Int, item: T)
    abstract fun get(index: Int): T?
    abstract override fun iterator(): Iterator<T>
}
