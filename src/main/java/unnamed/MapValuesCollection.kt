/*
 * Live values view of a MapBuilder: size, lookup, iteration, single removal and clear go straight
 * to the builder, so changes show both ways. Adding is refused, because a value alone has no key.
 */
package unnamed

import kotlin.collections.builders.MapBuilder

internal class MapValuesCollection<V>(private val backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {

    /**
     * 不支持添加元素的操作。
     *
     * @param element 要添加的元素
     * @throws UnsupportedOperationException 总是抛出该异常，表示不支持该操作
     */
    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    /**
     * 不支持添加操作。
     *
     * @param elements 要添加的元素集合
     * @throws UnsupportedOperationException 总是抛出该异常，表示不支持该操作
     */
    override fun addAll(elements: Collection<V>): Boolean =
        throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    override val size: Int get() = backing.size

    override fun contains(element: V): Boolean = backing.containsValue(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<V> = backing.valuesIterator()

    override fun remove(element: V): Boolean = backing.removeValue(element)

    /**
     * The builder's mutability is checked first, so a read-only builder rejects the call even for
     * an empty argument; the base class then removes through the iterator.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
