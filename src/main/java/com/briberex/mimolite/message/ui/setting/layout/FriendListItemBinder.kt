/*
 * Binds a plain friend or group row with a name and an avatar, without any select box.
 * createBinding rounds the avatar once at inflate time. bind fills the name, loads the avatar with
 * a placeholder chosen by conversation type and routes row taps to onItemClick. Avatar taps get
 * their own action only when onAvatarClick was supplied.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemFriendListFriendBinding
import com.briberex.mimolite.sdk.im.constant.ConversationType
import social.cyberflow.zapry.R
import unnamed.ChatListItem
import unnamed.ViewBinder
import unnamed.ViewClickBinder.setClickListener as attachClickAction
import unnamed.dp

/**
 * 好友列表（不带复选框）
 *
 */
internal class FriendListItemBinder(
    private val onItemClick: (SettingListItem.UserItem) -> Unit,
    private val onAvatarClick: ((SettingListItem.UserItem) -> Unit)?
) : ViewBinder<ViewBinding, SettingListItem.UserItem>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemFriendListFriendBinding.inflate(inflater, parent, false).apply {
            ivAvatar.roundCorner = 20.dp
        }
    }

    override fun bind(binding: ViewBinding, data: SettingListItem.UserItem) {
        val b = binding as ItemFriendListFriendBinding
        val item = data as SettingListItem.UserItem
        b.tvName.text = item.nick

        // GROUP maps to the group placeholder, and every other conversation type uses the user
        // one.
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

        // 列表点击
        attachClickAction({ onItemClick(item) }, b.root)
        // 头像点击
        if (onAvatarClick != null) {
            // When onAvatarClick is null no avatar listener is attached. The callback is fixed for
            // the binder, so every row it binds behaves the same way.
            attachClickAction({ onAvatarClick(item) }, b.ivAvatar)
        }
    }
}
