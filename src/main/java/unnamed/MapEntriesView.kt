/*
 * A mutable set view of a MapBuilder's entries. Reads, iteration, removal and clearing go straight
 * to the backing map, so changes made through the view appear in the map and the reverse. Adding
 * entries is not supported and throws. Bulk removal and retention first call checkIsMutable on the
 * backing map and then defer to the superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlin.collections.builders.MapBuilder

class MapEntriesView<K, V>(val backing: MapBuilder<K, V>) : AbstractSizedSet<Map.Entry<K, V>>() {
    override fun add(element: Map.Entry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        this.backing.clear()
    }

    override fun contains(element: Map.Entry<K, V>): Boolean {
        return containsEntryImpl(element)
    }

    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        return this.backing.containsAllEntries(elements)
    }

    /**
     * Any argument that is not a Map.Entry gives false before the unchecked cast is reached, so
     * the cast only ever sees entries.
     */
    fun containsEntryImpl(obj: Any?): Boolean {
        return if (obj is Map.Entry<*, *> && this.backing.containsEntry(obj as Map.Entry<K, V>)) {
            true
        } else {
            false
        }
    }

    /**
     * This uses the same guard as containsEntryImpl; removal happens only when the backing map's
     * removeEntry reports success.
     */
    fun removeEntryImpl(obj: Any?): Boolean {
        return if (obj is Map.Entry<*, *> && this.backing.removeEntry(obj as Map.Entry<K, V>)) {
            true
        } else {
            false
        }
    }

    override val size: Int
        get() = this.backing.size

    override fun isEmpty(): Boolean {
        return this.backing.isEmpty()
    }

    override fun iterator(): MutableIterator<Map.Entry<K, V>> {
        return this.backing.entriesIterator()
    }

    override fun remove(element: Map.Entry<K, V>): Boolean {
        return removeEntryImpl(element)
    }

    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        this.backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        this.backing.checkIsMutable()
        return super.retainAll(elements)
    }

}
