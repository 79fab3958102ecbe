/*
 * Draws the expand/collapse footer of a list. The arrow's rotation shows whether the section is
 * expanded, and a tap hands the item to onExpand through a click listener.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemFriendListExpandToShowMoreBinding
import social.cyberflow.zapry.R
import unnamed.ExpandClickListener
import unnamed.ResourceUtils
import unnamed.ViewBinder
import unnamed.bindClick

class ExpandToShowMoreDelegate(private val onExpand: ((SettingListItem.ExpandToShowMoreItem) -> Unit)?) :
    ViewBinder<ItemFriendListExpandToShowMoreBinding, SettingListItem.ExpandToShowMoreItem>() {
    override fun bind(binding: ItemFriendListExpandToShowMoreBinding, item: SettingListItem.ExpandToShowMoreItem) {
        // An expanded item turns the arrow 180 degrees. A collapsed one sets it back to 0
        // explicitly, because a recycled view keeps whatever rotation its last item left.
        if (item.isExpanded) {
            binding.tvMore.text = ResourceUtils.getString(R.string.discover_view_more)
            binding.ivExpand.rotation = 180f
        } else {
            binding.tvMore.text = ResourceUtils.getString(R.string.discover_view_more)
            binding.ivExpand.rotation = 0f
        }
        // The listener is rebuilt on every bind so that it carries the item now shown in this row.
        binding.root.bindClick(ExpandClickListener(item, onExpand))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFriendListExpandToShowMoreBinding =
        ItemFriendListExpandToShowMoreBinding.inflate(inflater, parent, false)
}
