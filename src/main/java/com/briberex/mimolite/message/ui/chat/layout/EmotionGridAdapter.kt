/*
 * Feeds the emotion grid through DelegateAdapter with two delegates: EmptyItem rows become an add
 * tile and MediaItem rows become an image tile. Selection state lives on the adapter in
 * selectionMode and selectedItems. DeleteItemDelegate reads that state while binding to draw each
 * checkbox, and passes the adapter, item, binding and itself to EmotionDeleteClickListener. A
 * change to the selection state shows only on tiles bound after it.
 */
package com.briberex.mimolite.message.ui.chat.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.GriditemLargeEmotionAddBinding
import com.briberex.mimolite.message.databinding.GriditemLargeEmotionDeleteBinding
import social.cyberflow.zapry.R
import unnamed.DelegateAdapter
import unnamed.EmotionDeleteClickListener
import unnamed.ThrottledClickListener
import unnamed.ViewBinder
import unnamed.bindClickListener

class EmotionGridAdapter(
    private val showBackground: Boolean,
    onAddClick: () -> Unit,
    onItemClick: (ChatLayoutItem.MediaItem) -> Unit,
    onItemLongClick: (ChatLayoutItem.MediaItem, View) -> Boolean
) : DelegateAdapter() {

    /**
     * Read only during bind, so after this changes, visible tiles keep their old checkbox until
     * they are rebound.
     */
    var selectionMode = false
    /**
     * Membership is tested with contains, so it depends on how MediaItem defines equals.
     */
    val selectedItems = arrayListOf<ChatLayoutItem.MediaItem>()

    init {
        register(AddItemDelegate(onAddClick))
        register(DeleteItemDelegate(onItemClick, onItemLongClick))
    }

    class AddItemDelegate(
        private val onAddClick: () -> Unit
    ) : ViewBinder<GriditemLargeEmotionAddBinding, ChatLayoutItem.EmptyItem>() {
        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): GriditemLargeEmotionAddBinding {
            return GriditemLargeEmotionAddBinding.inflate(inflater, parent, false)
        }

        override fun bind(
            binding: GriditemLargeEmotionAddBinding,
            item: ChatLayoutItem.EmptyItem
        ) {
            bindClickListener({ onAddClick() }, binding.root)
        }
    }

    /**
     * Declared inner so bind and createBinding can read the adapter's showBackground,
     * selectionMode and selectedItems.
     */
    inner class DeleteItemDelegate(
        val onItemClick: (ChatLayoutItem.MediaItem) -> Unit,
        private val onItemLongClick: (ChatLayoutItem.MediaItem, View) -> Boolean
    ) : ViewBinder<GriditemLargeEmotionDeleteBinding, ChatLayoutItem.MediaItem>() {
        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): GriditemLargeEmotionDeleteBinding {
            return GriditemLargeEmotionDeleteBinding.inflate(inflater, parent, false).apply {
                // The background is removed once, when the view is created, not on each bind.
                if (!showBackground) root.background = null
            }
        }

        override fun bind(
            binding: GriditemLargeEmotionDeleteBinding,
            item: ChatLayoutItem.MediaItem
        ) {
            // clicks are throttled to one per 250 ms
            // (in selection mode a tap first toggles the item, see EmotionDeleteClickListener)
            val click = EmotionDeleteClickListener(this@EmotionGridAdapter, item, binding, this)
            // A new listener is made on each bind, so a recycled tile always acts on the item it
            // currently shows.
            binding.root.setOnClickListener(ThrottledClickListener({ click.onClick(binding.root) }, 250L))
            // The callback's result is returned as is; true consumes the long press.
            binding.root.setOnLongClickListener { v ->
                return@setOnLongClickListener onItemLongClick(item, v)
            }

            if (selectionMode) {
                binding.ivSelect.isVisible = true
                // Checked state is computed per item on each bind, so the checkbox follows
                // selectedItems.
                val resId = if (selectedItems.contains(item)) {
                    R.drawable.checkbox_emotion_selected
                } else {
                    R.drawable.checkbox_emotion_unselect
                }
                binding.ivSelect.setImageResource(resId)
            } else {
                binding.ivSelect.isVisible = false
            }

            // A null remoteUrl is passed as "", so every bind still issues a load into this tile's
            // image view.
            GlideEngine.api.loadWithStyle(
                binding.root.context, item.remoteUrl ?: "", binding.ivImage, ImageLoadStyle.PlainStyle
            )
        }
    }
}
