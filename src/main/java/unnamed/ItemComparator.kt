/*
 * Reports whether an old and a new item count as equal.
 */
package unnamed

interface ItemComparator {
    fun areItemsEqual(old: EmptyCallbackInterface, new: EmptyCallbackInterface): Boolean
}
