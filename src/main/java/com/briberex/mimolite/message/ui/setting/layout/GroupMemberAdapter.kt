/*
 * Fills the group member grid with members first, then an add cell and, when requested, a remove
 * cell, all capped at maxCount cells.
 */
package com.briberex.mimolite.message.ui.setting.layout

import unnamed.ChatListItem
import unnamed.DelegateAdapter

class GroupMemberAdapter : DelegateAdapter() {
    var addAction: (() -> Unit)? = null
    var removeAction: (() -> Unit)? = null
    /**
     * Caps the total number of cells, including the add and remove cells, not just the members.
     */
    var maxCount = 15

    init {
        register(GroupMemberItemBinder())
        register(AddMemberDelegate())
        register(GroupRemoveItemBinder())
    }

    /**
     * addAction and removeAction are read when this runs, so set them before calling it.
     */
    fun updateMembers(data: List<ChatListItem>, showRemove: Boolean) {
        setData(mutableListOf<ChatListItem>().apply {
            add(GroupMemberItem.Add(addAction))
            if (showRemove) {
                add(GroupMemberItem.Remove(removeAction))
            }
            // Members get only the slots left after the action cells. With maxCount 15 and
            // showRemove true, size is 2, so up to 13 members are inserted at index 0 ahead of the
            // actions. maxCount below size makes take throw.
            addAll(0, data.take(maxCount - size))
        })
    }
}
