/*
 * Compares two ChatListItem lists for DiffUtil by delegating both checks to the old item's
 * differenceComparator.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
    private val oldList: List<ChatListItem>,
    private val newList: List<ChatListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // An old item with no comparator never matches anything. DiffUtil then treats it as
        // removed and the new one as inserted, rather than as moved or updated.
        return oldItem.differenceComparator?.isTheSame(newItem) ?: false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.differenceComparator?.isContentTheSame(newItem) ?: false
    }

    /**
     * With a null payload, a changed row is always rebound in full.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
}
