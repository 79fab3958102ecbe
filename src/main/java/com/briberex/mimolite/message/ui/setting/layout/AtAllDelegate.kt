/*
 * Shows a fixed "all members" row using the friend-list row layout. It is bound to DividerItem
 * entries but reads none of the item's data, so every such row looks the same and every tap calls
 * the single onClick given to the constructor.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemFriendListFriendBinding
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.ViewBinder
import unnamed.bindClick
import unnamed.dp

class AtAllDelegate(private val onClick: (() -> Unit)?)  :
    ViewBinder<ItemFriendListFriendBinding, SettingListItem.DividerItem>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFriendListFriendBinding {
        val binding = ItemFriendListFriendBinding.inflate(inflater, parent, false)
        with(binding) {
            ivAvatar.roundCorner = 20.dp
        }
        return binding
    }

    override fun bind(binding: ItemFriendListFriendBinding, item: SettingListItem.DividerItem) {
        with(binding) {
            tvName.text = AppContextHolder.app().getString(R.string.tribe_member_all)
            ivAvatar.setImageResource(R.drawable.bg_avatar_at_all)
            root.bindClick {
                // A null onClick leaves the row tappable, but a tap does nothing.
                onClick?.invoke()
            }
        }
    }
}
