package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.club.databinding.ItemDragChannelBinding
import com.briberex.mimolite.club.databinding.ItemTribeZoneBinding
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import social.cyberflow.zapry.R
import java.util.Collections

class TribeChannelAdapter(showZones: Boolean, listener: ChannelEventListener) : DelegateAdapter(), ItemMoveListener {

    inner class ChannelDelegate(val listener: ChannelEventListener) : ViewBinder() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemDragChannelBinding.inflate(inflater, parent, false)

        override fun bind(binding: ViewBinding, entity: ChatListItem) {
            binding as ItemDragChannelBinding
            entity as TribeChannelItem
            // Type 2 channels show the dapp name, which is null when no dapp is attached.
            binding.titleTv.text = if (entity.type == 2) {
                entity.dapp?.dappName
            } else entity.name
            val del = binding.deleteIv
            del.click {
                listener.onChannelDelClick(entity)
            }
            binding.editIv.click {
                listener.onChannelEditClick(entity)
            }
            binding.dragIv.setOnLongClickListener {
                // Passes the adapter so the listener can drive drag and drop through its
                // ItemMoveListener methods.
                listener.onChannelDrag(binding, this@TribeChannelAdapter)
                true
            }
            // A missing icon loads an empty path, leaving the TopicStyle placeholder in place.
            GlideEngine.api.loadWithStyle(
                binding.root.context, entity.icon ?: "", binding.channelIv, ImageLoadStyle.TopicStyle
            )
        }
    }

    class ZoneDelegate(val listener: ChannelEventListener) : ViewBinder() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemDragChannelBinding.inflate(inflater, parent, false)

        override fun bind(binding: ViewBinding, entity: ChatListItem) {
            binding as ItemDragChannelBinding
            entity as TribeZoneItem
            binding.titleTv.text = entity.name
            val del = binding.deleteIv
            del.click {
                listener.onZoneDelClick(entity)
            }
            binding.editIv.click {
                // The zone edit always reports index 0.
                listener.onZoneEditClick(entity, 0)
            }
            binding.dragIv.setOnLongClickListener {
                // Here this is the delegate itself, not the adapter, since ZoneDelegate is not an
                // inner class.
                listener.onZoneDrag(binding, this)
                true
            }
        }
    }

    class ZoneHeaderDelegate : ViewBinder() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemTribeZoneBinding.inflate(inflater, parent, false)

        override fun bind(binding: ViewBinding, entity: ChatListItem) {
            binding as ItemTribeZoneBinding
            entity as TribeZoneItem
            binding.tvZoneName.text = entity.name
            binding.ivAddChannel.visibility = View.GONE
            binding.ivExpandArrow.setImageResource(R.drawable.svg_arrow_down)
        }
    }

    /**
     * Zone mode lists only draggable zones; otherwise channels are listed under their zone
     * headers.
     */
    init {
        if (showZones) {
            addDelegate(ZoneDelegate(listener))
        } else {
            addDelegate(ChannelDelegate(listener))
            addDelegate(ZoneHeaderDelegate())
        }
    }

    override fun removeItem(position: Int) {
        items.removeAt(position)
        // Full refresh, so no removal animation runs and positions are rebound.
        notifyDataSetChanged()
    }

    /**
     * Shifts every item between the two positions by one step, so the others keep their order;
     * moving 0 to 3 swaps 0-1, 1-2, 2-3.
     */
    override fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }
}
