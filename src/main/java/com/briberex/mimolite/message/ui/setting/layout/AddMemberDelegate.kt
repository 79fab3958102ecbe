/*
 * Renders the add-member cell of the group member grid. The icon, square shape and hidden name are
 * set once when the view is created, and each bind only attaches a click listener built from the
 * Add item.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemGroupChatSettingMemberBinding
import social.cyberflow.zapry.R
import unnamed.AddMemberClickListener
import unnamed.ViewBinder
import unnamed.bindClick

class AddMemberDelegate : ViewBinder<ItemGroupChatSettingMemberBinding, GroupMemberItem.Add>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGroupChatSettingMemberBinding {
        val binding = ItemGroupChatSettingMemberBinding.inflate(inflater, parent, false)
        with(binding) {
            ivAvatar.setImageResource(R.drawable.ic_private_chat_setting_create_group)
            ivAvatar.square = true
            // INVISIBLE rather than GONE keeps the name row's space in the layout.
            tvNick.visibility = View.INVISIBLE
        }
        return binding
    }

    override fun bind(binding: ItemGroupChatSettingMemberBinding, item: GroupMemberItem.Add) {
        with(binding) {
            // The listener is rebuilt on every bind, so a recycled view clicks through to the
            // current item's action.
            ivAvatar.bindClick(AddMemberClickListener(item))
        }
    }
}
