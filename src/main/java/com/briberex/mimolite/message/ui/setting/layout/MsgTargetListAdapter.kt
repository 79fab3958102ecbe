/*
 * Builds the adapter for a list of message targets by registering one binder per row kind and
 * passing the constructor's callbacks into them. The checkable flag picks either a plain friend
 * row or a checkbox row. updateCheckedItem then changes one user's checked state in place and
 * redraws only that row.
 */
package com.briberex.mimolite.message.ui.setting.layout

import unnamed.DelegateAdapter

class MsgTargetListAdapter(
    checkable: Boolean,
    private val onItemSelected: ((SettingListItem.UserItem) -> Unit)? = null,
    private val onItemAction: ((SettingListItem.UserItem) -> Unit)? = null,
    private val onItemToggle: ((SettingListItem.UserItem, Boolean) -> Unit)? = null,
    private val onAddClick: (() -> Unit)? = null,
    private val onTypeClick: ((SimpleClickableTextType) -> Unit)? = null,
    private val onEditClick: ((SettingListItem.OperateGroupMemberItem) -> Unit)? = null,
    private val onDeleteClick: ((SettingListItem.OperateGroupMemberItem) -> Unit)? = null,
    private val onExpandClick: ((SettingListItem.ExpandToShowMoreItem) -> Unit)? = null
) : DelegateAdapter() {

    init {
        register(LetterGroupBinder())
        register(RecentChatTitleBinder())
        register(SimpleClickableTextBinder(onTypeClick))
        register(AtAllDelegate(onAddClick))
        // Following GroupMemberListDelegate's parameter order, onEditClick goes to the operate
        // icon, onDeleteClick to the name and onItemAction to the avatar.
        register(GroupMemberListDelegate(onEditClick, onDeleteClick, onItemAction))
        register(ChatTypeTitleDelegate())
        register(ExpandToShowMoreDelegate(onExpandClick))
        if (!checkable) {
            // Null selection and toggle callbacks are replaced here with lambdas that do nothing.
            register(FriendListItemBinder(onItemSelected ?: {}, onItemAction))
        } else if (checkable) {
            register(FriendListCheckboxBinder(onItemAction ?: {}, onItemToggle ?: { _, _ -> }))
        }
    }

    fun updateCheckedItem(item: SettingListItem.UserItem, checked: Boolean) {
        val data = items
        // Matches by uid only. Rows that are not UserItem are skipped, and only the first match is
        // updated.
        val findIndex = data.indexOfFirst { i ->
            (i as? SettingListItem.UserItem)?.let { it.uid == item.uid } ?: false
        }
        // A uid that is not in the list leaves the data and the view unchanged.
        if (findIndex == -1) return
        (data[findIndex] as? SettingListItem.UserItem)?.checked = checked
        notifyItemChanged(findIndex)
    }
}
