/*
 * A BaseQuickAdapter of TribeRoom rows that keeps its own set of checked rooms apart from its data
 * list. Binding fills the name and avatar, marks the box from that set, and installs a click
 * listener that toggles the room's membership, rebinds the row and reports a copy of the set.
 */
package com.briberex.mimolite.message.ui.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemTribeRoomBinding
import com.briberex.mimolite.message.entity.TribeRoom
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * The rooms of one tribe with a check box each; a tap checks or unchecks the room and tells the
 * [listener] the rooms checked now.
 */
class TribeRoomAdapter : BaseQuickAdapter<TribeRoom, TribeRoomAdapter.RoomViewHolder>() {

    interface Listener {
        fun onSelected(position: Int, itemList: ArrayList<TribeRoom>)
    }

    var listener: Listener? = null

    /**
     * Insertion-ordered, so the listener gets rooms in the order they were checked; membership
     * follows TribeRoom's equals and hashCode.
     */
    private val checked = LinkedHashSet<TribeRoom>()

    class RoomViewHolder(val binding: ItemTribeRoomBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RoomViewHolder =
        RoomViewHolder(ItemTribeRoomBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int, item: TribeRoom?) {
        item ?: return
        holder.binding.tvRoomName.text = item.name
        GlideEngine.getApi().loadWithStyle(
            holder.binding.root.context, item.avatar, holder.binding.ivRoomIcon, ImageLoadStyle.DefaultAvatarStyle
        )
        // Set from the set on every bind, so a recycled holder never keeps another room's mark.
        holder.binding.cbSelect.isSelected = item in checked
        holder.binding.root.setOnClickListener {
            // remove returns false when the room was not checked, and then it is added, so one
            // call toggles.
            if (!checked.remove(item)) checked.add(item)
            notifyItemChanged(holder.bindingAdapterPosition)
            // The position is read at click time and can be -1 (NO_POSITION) while the row is
            // being removed; the list is a fresh copy the listener may keep.
            listener?.onSelected(holder.bindingAdapterPosition, ArrayList(checked))
        }
    }
}
