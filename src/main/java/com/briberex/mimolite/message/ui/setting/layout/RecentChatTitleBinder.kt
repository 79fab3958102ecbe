/*
 * Supplies the title row that separates recent chats, for a placeholder item: createBinding
 * inflates the recent-chat title layout, and bind assigns no view fields, so the row shows only
 * what that layout defines.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.briberex.mimolite.message.databinding.ItemFriendListRecentChatTitleBinding

import unnamed.ViewBinder
import unnamed.ChatListItem

/**
 * 最近聊天分割线
 */
internal class RecentChatTitleBinder : ViewBinder<ViewBinding, SettingListItem.PlaceholderItem>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Passing false leaves attaching the view to the parent to the caller.
        return ItemFriendListRecentChatTitleBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding, ed: SettingListItem.PlaceholderItem) {
        with(binding as ItemFriendListRecentChatTitleBinding) {
            val item = ed as SettingListItem.PlaceholderItem
        }

    }
}
