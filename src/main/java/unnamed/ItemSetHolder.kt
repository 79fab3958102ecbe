/*
 * Holds a set of any items, kept unique and in insertion order.
 */
package unnamed

class ItemSetHolder {
    val items: LinkedHashSet<Any> = LinkedHashSet()
}
