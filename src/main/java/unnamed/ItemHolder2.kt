/*
 * Keeps the given insertion-ordered item map behind a read-only Map type.
 */
package unnamed

internal class ItemHolder2(items: LinkedHashMap<Int, ItemInfo>) {
    val items: Map<Int, ItemInfo> = items
}
