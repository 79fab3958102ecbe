/*
 * Drives a reorderable list of tribe channels or zones. The constructor flag picks the row
 * binders: zone mode registers only the draggable zone row, and channel mode registers the
 * draggable channel row plus a zone header. Every draggable row routes delete, rename and
 * drag-start to one ChannelDragListener. The list the caller passes is used in place, so removals
 * and drag moves change it directly. A move swaps neighbours step by step, then announces a single
 * item move.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.club.databinding.ItemDragChannelBinding
import com.briberex.mimolite.club.databinding.ItemTribeZoneBinding
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import social.cyberflow.zapry.R
import java.util.Collections

class TribeChannelAdapter(showZones: Boolean, listener: ChannelDragListener) : DelegateAdapter(), ItemMoveListener {

    inner class ChannelDelegate(val listener: ChannelDragListener) : ViewBinder<ViewBinding, TribeChannelItem>() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemDragChannelBinding.inflate(inflater, parent, false)

        override fun bind(binding: ViewBinding, entity: TribeChannelItem) {
            binding as ItemDragChannelBinding
            // Type 2 channels are titled by their dapp's name, which is null when there is no
            // dapp; other types use the channel name.
            binding.titleTv.text = if (entity.type == 2) {
                entity.dapp?.dappName
            } else entity.name
            val del = binding.deleteIv
            del.click {
                listener.onChannelDeleteClick(entity)
            }
            binding.editIv.click {
                listener.onRenameChannelClick(entity, null)
            }
            // A long press on the handle starts dragging this row.
            binding.dragIv.setOnLongClickListener(DragChannelLongClickListener(this, binding))
            GlideEngine.api.loadWithStyle(
                binding.root.context, entity.icon ?: "", binding.channelIv, ImageLoadStyle.TopicStyle
            )
        }
    }

    /**
     * Draggable zone row; it reuses the channel row layout and starts the drag itself from the
     * long press.
     */
    class ZoneDelegate(val listener: ChannelDragListener) : ViewBinder<ViewBinding, TribeZoneItem>() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemDragChannelBinding.inflate(inflater, parent, false)

        override fun bind(binding: ViewBinding, entity: TribeZoneItem) {
            binding as ItemDragChannelBinding
            binding.titleTv.text = entity.name
            val del = binding.deleteIv
            del.click {
                listener.onZoneDeleteClick(entity)
            }
            binding.editIv.click {
                listener.onRenameZoneClick(entity)
            }
            binding.dragIv.setOnLongClickListener {
                // The row's holder is on its root (DelegateAdapter tags it).
                listener.onStartDrag(binding.root.getTag(R.id.tagViewHolder) as RecyclerView.ViewHolder)
                // Returning true consumes the long press so no click follows it.
                true
            }
        }
    }

    /**
     * Zone header row that only shows the name, with the add button hidden and a fixed down arrow.
     */
    class ZoneHeaderDelegate : ViewBinder<ViewBinding, TribeZoneItem>() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemTribeZoneBinding.inflate(inflater, parent, false)

        override fun bind(binding: ViewBinding, entity: TribeZoneItem) {
            binding as ItemTribeZoneBinding
            binding.tvZoneName.text = entity.name
            binding.ivAddChannel.visibility = View.GONE
            binding.ivExpandArrow.setImageResource(R.drawable.svg_arrow_down)
        }
    }

    init {
        if (showZones) {
            register(ZoneDelegate(listener))
        } else {
            register(ChannelDelegate(listener))
            register(ZoneHeaderDelegate())
        }
    }

    /**
     * Shows [list] itself (not a copy), so the rows the user moves are moved in the caller's list
     * too: the drag callback reads the new order from it.
     */
    fun updateList(list: MutableList<Any>) {
        // Because of type erasure this cast checks nothing, so an element of another type fails
        // only where it is used.
        @Suppress("UNCHECKED_CAST")
        items = list as MutableList<ChatListItem>
        notifyDataSetChanged()
    }

    override fun removeItem(position: Int) {
        // Removal changes the caller's list too, since updateList shares it, and a full refresh
        // redraws every row.
        items.removeAt(position)
        notifyDataSetChanged()
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // Moving down bubbles the row forward one swap at a time: from 1 to 3 swaps (1,2) then
        // (2,3), so [a,b,c,d] becomes [a,c,d,b].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            // Moving up bubbles it backward: from 3 to 1 swaps (3,2) then (2,1), turning [a,b,c,d]
            // into [a,d,b,c]; equal positions run no swaps.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        // One move notice matches the rotation the swaps made, so the list can animate it instead
        // of redrawing.
        notifyItemMoved(fromPosition, toPosition)
    }
}
