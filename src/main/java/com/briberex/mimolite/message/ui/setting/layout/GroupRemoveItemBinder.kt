/*
 * Binds the remove cell that sits among the group member cells, reusing the member cell layout.
 * Everything visual is fixed when the view is inflated, so bind only attaches the tap action.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemGroupChatSettingMemberBinding
import social.cyberflow.zapry.R
import unnamed.ChatListItem
import unnamed.ViewBinder
import unnamed.ViewClickBinder.setClickListener as attachClickAction

/**
 * 群成员 移除 绑定
 */
class GroupRemoveItemBinder : ViewBinder<ViewBinding, GroupMemberItem.Remove>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemGroupChatSettingMemberBinding.inflate(inflater, parent, false).apply {
            // The icon and the hidden nick are the same for every remove cell, so they are set
            // here rather than on each bind.
            ivAvatar.setImageResource(R.drawable.ic_group_setting_avatar_remove)
            ivAvatar.square = true
            // INVISIBLE rather than GONE keeps the nick's space, so this cell stays as tall as
            // member cells built from the same layout.
            tvNick.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the avatar gets a listener, and a null removeAction makes the tap do nothing.
     */
    override fun bind(binding: ViewBinding, data: GroupMemberItem.Remove) {
        (binding as ItemGroupChatSettingMemberBinding).run {
            (data as GroupMemberItem.Remove).let { item ->
                attachClickAction({ item.removeAction?.invoke() }, ivAvatar)
            }
        }
    }
}
