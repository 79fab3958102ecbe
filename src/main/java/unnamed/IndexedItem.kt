package unnamed

/**
 * An item with its position (IndexComparator orders by it).
 */
interface IndexedItem {
    val index: Int
}
