/*
 * Binds tribe entries to icon rows. Each row loads the avatar image and shows the unread count.
 * The selected mark is visible only on the tribe whose id matches the stored "tribe_id"
 * preference. Drag and swipe callbacks reorder or remove entries in the backing list. animateScale
 * lets other code scale a row's image views, and StartAnimationEndAction resets them to full scale
 * afterward.
 */
package com.briberex.mimolite.club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.club.databinding.ItemTribeIconBinding
import com.briberex.mimolite.common.entity.http.response.TribeMsg
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import unnamed.BaseItemViewHolder
import unnamed.ConfigPreference
import unnamed.ItemTouchListener
import unnamed.TanRibeLogger
import java.util.Collections

internal class TribeAvatarAdapter : BaseQuickAdapter<TribeMsg, TribeAvatarAdapter.ViewHolder>(), ItemTouchListener {

    inner class ViewHolder(val binding: ItemTribeIconBinding) : BaseItemViewHolder(binding.root) {
        val avatar = binding.ivTribeIcon
        val selectedMark = binding.ivCurrentSelTribe
    }

    /**
     * Moves an item by swapping neighbours one step at a time. For example, moving from 1 to 3
     * swaps (1,2) then (2,3), so items 2 and 3 each shift up one place and the rest keep their
     * order. Moving from 3 to 1 swaps (3,2) then (2,1).
     */
    override fun onItemMove(from: Int, to: Int) {
        if (to < items.size) {
            if (from < to) {
                for (index in from until to) {
                    Collections.swap(items, index, index + 1)
                }
            } else {
                for (index in from downTo to + 1) {
                    Collections.swap(items, index, index - 1)
                }
            }
        }
        notifyItemMoved(from, to)
    }

    override fun onItemDismiss(position: Int) {
        removeAt(position)
    }

    override fun getItemCount(items: List<TribeMsg>): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: TribeMsg?) {
        TanRibeLogger.i(StringBuilder("onBind "), item?.id, "TribeAvatarAdapter")
        holder.avatar.apply {
            // Rows are recycled, so any scale left by an earlier animation is reset before
            // binding.
            scaleX = 1F
            scaleY = 1F
        }
        // A null item gets an empty avatar string, keeps its selected mark unchanged and shows an
        // unread count of zero.
        val avatar: String = item?.avatar ?: ""
        val currTribeId = ConfigPreference.getString3("tribe_id")
        GlideEngine.api.loadWithStyle(context, avatar, holder.avatar, ImageLoadStyle.TribeAvatarStyle)
        item?.let {
            holder.selectedMark.visibility = if (currTribeId == item.id) ImageView.VISIBLE else ImageView.INVISIBLE
        }

        holder.binding.tvDot.setCount(item?.unread ?: 0)

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTribeIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * 缩放
     */
    fun animateScale(view: ImageView, durationMill: Long, scale: Float, endAction: () -> Unit) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(durationMill).withEndAction(endAction).start()
    }
}
