/*
 * Orders items by their index after casting each one to IndexedItem, so other types throw.
 */
package unnamed

public class ItemIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        o1 as IndexedItem
        o2 as IndexedItem

        return CollectionUtils2.compareInts(o1.index, o2.index)
    }
}
