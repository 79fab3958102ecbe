/*
 * Tells DiffUtil how a ChatMessage list changed. Items match by isSameItem and contents match by
 * equals. No change payload is given, so changed items are rebound in full. Each comparison is
 * logged with both messages.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(
    private val oldList: List<ChatMessage>,
    private val newList: List<ChatMessage>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldVal = oldList[oldItemPosition]
        val newVal = newList[newItemPosition]
        // Asks the new message whether it matches the old one; apply logs the Boolean and returns
        // it unchanged.
        return newVal.isSameItem(oldVal).apply {
            AppLogger.d("ChatListAdapter", "areItemsTheSame $this $oldVal $newVal")
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldVal = oldList[oldItemPosition]
        val newVal = newList[newItemPosition]
        return (oldVal == newVal).apply {
            AppLogger.d("ChatListAdapter", "areContentsTheSame $this $oldVal $newVal")
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }
}
