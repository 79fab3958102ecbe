/*
 * Every index passes through reverseElementIndex before it reaches the backing list, so reads and
 * writes through this view act on the original list and size always matches it.
 */
package unnamed

// Mutable view that exposes the delegate's elements in reverse order.
class ReversedList<T>(delegate: ArrayList<T>) : AbstractMutableList<T>() {
    val delegate: MutableList<T> = delegate

    override val size: Int
        get() = delegate.size

    override fun get(index: Int): T {
        return delegate[reverseElementIndex(index, this)]
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(reverseElementIndex(index, this), element)
    }

    override fun add(index: Int, element: T) {
        // The range is inclusive of size, so inserting at the logical end is allowed.
        if (index !in 0..size) {
            throw IndexOutOfBoundsException("Position index $index must be in range [${0..size}].")
        }
        // Maps position index to delegate position size - index. With size 3, add(0, x) places x
        // at delegate index 3, the back of the list, and add(3, x) places it at delegate index 0.
        delegate.add(size - index, element)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(reverseElementIndex(index, this))
    }
}
