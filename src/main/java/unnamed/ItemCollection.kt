/*
 * Iterable base whose iteration comes from the items list supplied by subclasses.
 */
package unnamed

abstract class ItemCollection<K : Any, V : Any> : Iterable<V> {

    abstract val items: ItemList<V>

    /**
     * This method is final, so subclasses can change iteration only through items.
     */
    final override fun iterator(): Iterator<V> {
        return items.iterator()
    }

    val isEmpty: Boolean get() = (this as AttributeCollection).attributes.size() == 0

    abstract class Binding<K: Any, V: Any, T: V>(
        val key: ServiceProvider<out K>,
        val index: Int)
}
