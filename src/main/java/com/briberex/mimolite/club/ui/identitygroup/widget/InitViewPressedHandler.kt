/*
 * Callback that takes a pressed group item, finds its position in the manager's items and starts a
 * drag on that row's view holder.
 */
package com.briberex.mimolite.club.ui.identitygroup.widget

import androidx.recyclerview.widget.RecyclerView
import unnamed.AppLogger
import unnamed.IdentityGroupInfo

// 按下条目时开始拖拽排序
internal class InitViewPressedHandler(private val outer: GroupsDataManager) : Function1<IdentityGroupInfo,Unit>{

    override fun invoke(item:IdentityGroupInfo){
        val position = outer.items.indexOf(item)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        AppLogger.debug(TAG, "showPressed $position $item")
        outer.dragHelper.run {
            // If the item is absent or its row is not currently laid out, no view holder exists
            // and no drag starts.
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) ?: return@run
            touchHelper.startDrag(viewHolder)
        }
    }

    companion object {
        private const val TAG = "IdentityGroupSortDialog"
    }
}
