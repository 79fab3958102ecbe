/*
 * Binds a friend or group row that shows a name, an avatar with a placeholder picked by
 * conversation type, and a select box. createBinding inflates the row once per view holder, and
 * bind runs for each item shown. bind wires two separate actions: tapping the row reports
 * onItemClick, and tapping the avatar reports onCheckChanged with the flipped state.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemFriendListFriendWithCheckboxBinding
import com.briberex.mimolite.sdk.im.constant.ConversationType
import social.cyberflow.zapry.R
import unnamed.ChatListItem
import unnamed.ViewBinder
import unnamed.ViewClickBinder.setClickListener as attachClickAction
import unnamed.dp

/**
 * 好友列表绑定（带复选框和头像点击）
 *
 */
internal class FriendListCheckboxBinder(
    private val onItemClick: (SettingListItem.UserItem) -> Unit,
    val onCheckChanged: (SettingListItem.UserItem, Boolean) -> Unit,
) : ViewBinder<ViewBinding, SettingListItem.UserItem>() {

    /**
     * The avatar corner radius is the same for every row, so it is set once when the view is
     * inflated; bind only sets per-item data.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemFriendListFriendWithCheckboxBinding.inflate(inflater, parent, false).apply {
            ivAvatar.roundCorner = 20.dp
        }
    }

    override fun bind(binding: ViewBinding, data: SettingListItem.UserItem) {
        val b = binding as ItemFriendListFriendWithCheckboxBinding
        val item = data as SettingListItem.UserItem
        b.tvName.text = item.nick

        // GROUP conversations get the group placeholder, and PRIVATE or any other type falls back
        // to the user placeholder.
        val defaultAvatar = when (item.conversationType) {
            ConversationType.GROUP -> R.drawable.ic_avatar_default_group
            else -> R.drawable.ic_user_default_avatar
        }

        // 加载头像
        GlideEngine.api.loadWithStyle(
            b.ivAvatar,
            item.avatar,
            b.ivAvatar,
            ImageLoadStyle.PlaceholderStyle(defaultAvatar)
        )

        // 复选框
        b.cbSelect.visibility = if (item.selectable) View.VISIBLE else View.GONE
        // Visibility, selected state and enabled state are set on every bind, not only when true,
        // so a recycled row never keeps the previous item's box state.
        b.cbSelect.isSelected = item.checked
        b.cbSelect.isEnabled = item.enabled

        // 列表点击
        b.root.setOnClickListener { onItemClick(item) }
        // 头像点击（切换选中）
        attachClickAction({
            // bind never changes item.checked itself; the callback only receives the requested
            // value, so the owner must update the item and rebind it before the box changes.
            // Example: checked=false sends true.
            onCheckChanged(item, !item.checked)
        }, b.ivAvatar)
    }
}
