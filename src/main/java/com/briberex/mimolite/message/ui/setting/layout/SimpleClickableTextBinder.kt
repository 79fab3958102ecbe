/*
 * Renders a clickable text row: bind writes the item's text into the name view and registers a
 * click handler on the row's root that reports the item's type to the callback given at
 * construction.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.briberex.mimolite.message.databinding.ItemFriendListSimpleClickableTextBinding

import unnamed.ViewBinder
import unnamed.ChatListItem
import unnamed.ViewClickBinder.setClickListener as onViewClick

/**
 * 简单的可点击效果文本
 */
internal class SimpleClickableTextBinder(
    private val onItemClick: ((type: SimpleClickableTextType) -> Unit)?
) : ViewBinder<ViewBinding, SettingListItem.SimpleClickableTextItem>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemFriendListSimpleClickableTextBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding, ed: SettingListItem.SimpleClickableTextItem) {
        with(binding as ItemFriendListSimpleClickableTextBinding) {
            val item = ed as SettingListItem.SimpleClickableTextItem
            tvName.text = item.text


            onViewClick({
                // The callback is optional; when it is null a click does nothing. The lambda
                // captures the item bound at this call.
                onItemClick?.invoke(item.type)
            }, root)
        }

    }
}
