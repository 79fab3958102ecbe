/*
 * Live key view over a MapBuilder. Size, lookups, iteration, removal and clear all go straight to
 * the backing builder, so changes show up in both. Adding throws, because a key cannot be added
 * without a value.
 */
package unnamed

import kotlin.collections.builders.MapBuilder

internal class MapBuilderKeySet<E>(
    private val backing: MapBuilder<E, *>
) : AbstractSizedSet<E>() {

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * removeKey gives a non-negative result only when the key was present and removed.
     */
    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        // Checked up front, so a builder that has already been built rejects the call even when no
        // element would be removed.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun clear() = backing.clear()
}
