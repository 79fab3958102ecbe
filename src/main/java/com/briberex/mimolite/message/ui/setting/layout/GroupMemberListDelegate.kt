/*
 * Binds an OperateGroupMemberItem to a member row with a shortened name, a circular avatar, an
 * operate icon and a role badge. Taps on the icon, the name and the avatar go to three separate
 * callbacks, and any of them may be null. The visibility of the icon and the badge is worked out
 * from isAdmin, isOwner and managers in a fixed order, and later steps overwrite earlier ones.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemGroupMemberListBinding
import social.cyberflow.zapry.R
import unnamed.AvatarClickListener
import unnamed.Logger
import unnamed.ResourceUtils
import unnamed.ViewBinder
import unnamed.bindClick

class GroupMemberListDelegate(
    private val onMemberClick: ((SettingListItem.OperateGroupMemberItem) -> Unit)?,
    private val onNameClick: ((SettingListItem.OperateGroupMemberItem) -> Unit)?,
    private val onAvatarClick: ((SettingListItem.UserItem) -> Unit)?,

    ) :
    ViewBinder<ItemGroupMemberListBinding, SettingListItem.OperateGroupMemberItem>() {

    /**
     * Badge fill colours, parsed with Color.parseColor each time a badge is drawn.
     */
    private val captainColor = "#F1AE00"
    private val adminColor = "#2FB4FF"

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemGroupMemberListBinding {
        Logger.log(
            "GroupMemberListManagerDelegate",
            "GroupMemberListManagerDelegate onCreateViewHolder"
        )
        val binding = ItemGroupMemberListBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun bind(binding: ItemGroupMemberListBinding, item: SettingListItem.OperateGroupMemberItem) {
        var nick = item.nick
        Logger.log("GroupMemberListManagerDelegate", "GroupMemberListManagerDelegate onBindViewHolder nick is:$nick")
        // Names longer than 12 characters keep their first 12 and gain "...". A 15-character nick
        // therefore shows as 12 characters plus the ellipsis.
        if (nick.length > 12) {
            nick = StringBuilder().append(nick.subSequence(0, 12)).append("...").toString()
        }
        binding.tvName.text = nick
        GlideEngine.api.loadWithStyle(binding.ivAvatar, item.avatar, binding.ivAvatar, ImageLoadStyle.CircleAvatarStyle)
        binding.ivOperateMember.bindClick {
            onMemberClick?.invoke(item)
        }

        binding.tvName.bindClick {
            onNameClick?.invoke(item)
        }

        binding.ivAvatar.bindClick(AvatarClickListener(item, onAvatarClick))

        Logger.log("GroupMemberListManagerDelegate", "member status:${item.remark}")
        val isAdmin = item.isAdmin
        // Sets the captain badge. The GONE set on the operate icon here is overwritten just below
        // by the isOwner check. The badge background must be a GradientDrawable, or the cast
        // throws.
        if (isAdmin) {
            binding.ivOperateMember.visibility = View.GONE
            binding.tvRoleName.visibility = View.VISIBLE
            binding.tvRoleName.text = ResourceUtils.getString(R.string.tribe_club_captain)
            (binding.tvRoleName.background as GradientDrawable).setColor(Color.parseColor(captainColor))
        }
        // This runs after the admin branch, so isOwner alone decides whether the operate icon
        // shows.
        binding.ivOperateMember.visibility = if (item.isOwner) View.VISIBLE else View.GONE
        // A non-null managers replaces the captain badge with the admin text and colour. The badge
        // is hidden only when managers is null and the member is not an admin. Every path
        // therefore sets the badge's visibility, which a recycled row needs.
        if (item.managers != null) {
            binding.tvRoleName.visibility = View.VISIBLE
            binding.tvRoleName.text = ResourceUtils.getString(R.string.remove_admin)
            (binding.tvRoleName.background as GradientDrawable).setColor(Color.parseColor(adminColor))
        } else if (!isAdmin) {
            binding.tvRoleName.visibility = View.GONE
        }
    }
}
