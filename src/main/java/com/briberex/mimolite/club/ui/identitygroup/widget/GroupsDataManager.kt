/*
 * Turns a RecyclerView into a vertical, drag-to-reorder list of identity groups and keeps the list
 * of items shown in it. Construction sets a linear layout, a bottom-spacing decoration and the
 * sort adapter. It then attaches the touch callback with drag on and swipe off, and wires move and
 * drop listeners that each receive this manager. setDataList refills items and passes that list to
 * the adapter.
 */
package com.briberex.mimolite.club.ui.identitygroup.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BottomSpaceItemDecoration
import unnamed.GroupDropListener
import unnamed.GroupMoveListener
import unnamed.IdentityGroupInfo
import unnamed.MoveAllowingTouchCallback
import unnamed.TribeIdentityGroupSortAdapter

class GroupsDataManager(
    val recyclerView: RecyclerView
) {

    /**
     * The sort dialog reads this list when saving, so its order at that moment is the order that
     * gets sent.
     */
    val items = ArrayList<IdentityGroupInfo>()
    val dragHelper = MoveAllowingTouchCallback().apply {
        dragFlags = 15
        canSwipe = false
    }

    init {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(BottomSpaceItemDecoration())
            adapter = TribeIdentityGroupSortAdapter(InitViewPressedHandler(this@GroupsDataManager))
        }
        dragHelper.attachTo(recyclerView)
        dragHelper.onMoveListener = GroupMoveListener(this)
        dragHelper.onDropListener = GroupDropListener(this)
    }

    fun setDataList(list: List<IdentityGroupInfo>) {
        // Clearing first makes each call replace the contents rather than append; an empty input
        // leaves the list empty.
        items.clear()
        items.addAll(list)
        (recyclerView.adapter as TribeIdentityGroupSortAdapter).setData(items)
    }

}
