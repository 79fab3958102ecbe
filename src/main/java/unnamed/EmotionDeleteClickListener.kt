/*
 * Handles a tap on one cell of the emotion grid by editing the adapter's shared selection
 * collection and asking the adapter to redraw that cell, then passing the tapped item to the
 * delete-item delegate.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.message.databinding.GriditemLargeEmotionDeleteBinding
import com.briberex.mimolite.message.ui.chat.layout.ChatLayoutItem
import com.briberex.mimolite.message.ui.chat.layout.EmotionGridAdapter
import social.cyberflow.zapry.R

// In selection mode toggles the item's selection and refreshes its cell; the click is always reported.
class EmotionDeleteClickListener(val adapter: EmotionGridAdapter, val data: ChatLayoutItem.MediaItem, val bd: GriditemLargeEmotionDeleteBinding, val holder: EmotionGridAdapter.DeleteItemDelegate) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.selectionMode) {
            val selectedMessage = adapter.selectedItems
            if (selectedMessage.contains(data)) {
                selectedMessage.remove(data)
            } else {
                selectedMessage.add(data)
            }
            // The ViewHolder must already be stored on the binding root under R.id.tagViewHolder,
            // or this cast fails; absoluteAdapterPosition gives the cell's current position for
            // the redraw.
            val viewHolder = bd.root.getTag(R.id.tagViewHolder) as RecyclerView.ViewHolder
            adapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
        }
        holder.onItemClick(data)
    }
}
