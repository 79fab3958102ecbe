/*
 * Binds a ChatTypeTitleItem to a section header row by copying its title into the only text view.
 * The binding is inflated without being attached to the parent, and the RecyclerView attaches it
 * later.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemFriendListChatTypeTitleBinding
import unnamed.ViewBinder

class ChatTypeTitleDelegate : ViewBinder<ItemFriendListChatTypeTitleBinding, SettingListItem.ChatTypeTitleItem>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemFriendListChatTypeTitleBinding = ItemFriendListChatTypeTitleBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemFriendListChatTypeTitleBinding, item: SettingListItem.ChatTypeTitleItem) {
        binding.tvName.text = item.title
    }
}
