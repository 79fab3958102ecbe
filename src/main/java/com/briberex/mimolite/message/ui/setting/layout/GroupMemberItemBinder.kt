/*
 * Binds one member cell in a group settings grid: a nick under an avatar. The avatar's shape is
 * fixed at inflate time. bind sets the nick, loads the avatar with the default avatar style, and
 * sends a tap anywhere on the cell to the member's callback with that member's user id.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemGroupChatSettingMemberBinding
import unnamed.ChatListItem
import unnamed.ViewBinder
import unnamed.ViewClickBinder.setClickListener as attachClickAction
import unnamed.dp

/**
 * 群成员绑定
 */
class GroupMemberItemBinder : ViewBinder<ViewBinding, GroupMemberItem.Member>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemGroupChatSettingMemberBinding.inflate(inflater, parent, false).apply {
            // Shape settings are applied once per inflated view because they never vary per
            // member.
            ivAvatar.roundCorner = 100.dp
            ivAvatar.square = true
        }
    }

    override fun bind(binding: ViewBinding, data: GroupMemberItem.Member) {
        (binding as ItemGroupChatSettingMemberBinding).run {
            (data as GroupMemberItem.Member).let { member ->
                tvNick.text = member.nick
                GlideEngine.api.loadWithStyle(
                    ivAvatar,
                    member.avatar,
                    ivAvatar,
                    ImageLoadStyle.DefaultAvatarStyle
                )
                attachClickAction({
                    // callback is nullable, so a member built without one gets a listener that
                    // does nothing on tap.
                    member.callback?.onDismiss(member.userId)
                }, root)
            }
        }
    }
}
