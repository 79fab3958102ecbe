/*
 * Supplies an ItemCollection's items from a mutable attributes list, which starts as
 * EmptyArrayMap.EMPTY.
 */
package unnamed

abstract class AttributeOwnerBase<K : Any, T> : ItemCollection<K, T>() {

    var attributes: ItemList<T> = EmptyArrayMap.EMPTY as ItemList<T>

    final override fun getItems(): ItemList<T> {
        return attributes
    }
}
