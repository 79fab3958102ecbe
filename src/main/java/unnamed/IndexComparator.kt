/*
 * Orders IndexedItem values by their index, delegating to CollectionUtils2.compareInts.
 */
package unnamed

import java.util.Comparator

/**
 * 索引比较器
 */
class IndexComparator<T : IndexedItem> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int = CollectionUtils2.compareInts(lhs.index, rhs.index)
}
