/*
 * A sequence of T that also returns a per-index sequence of T.
 */
package unnamed

interface IndexedSerializer<T>: Sequence<T> {
    fun getDescriptorAt(index: Int): Sequence<T>
}
