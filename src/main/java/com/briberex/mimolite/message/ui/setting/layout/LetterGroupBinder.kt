/*
 * Turns a letter header item into a list row: createBinding inflates the letter-group layout, and
 * bind writes the item's first letter, upper-cased, into its group-name text view.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.briberex.mimolite.message.databinding.ItemFriendListLetterGroupBinding

import unnamed.ViewBinder
import unnamed.ChatListItem

/**
 * 字母分组
 */
internal class LetterGroupBinder : ViewBinder<ViewBinding, SettingListItem.LetterHeaderItem>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemFriendListLetterGroupBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding, ed: SettingListItem.LetterHeaderItem) {
        // The cast assumes the binding came from this binder's createBinding; any other binding
        // type throws.
        with(binding as ItemFriendListLetterGroupBinding) {
            val item = ed as SettingListItem.LetterHeaderItem
            tvGroupName.text = item.firstLetter.uppercase()
        }

    }
}
