/*
 * Builds and fills one row of the conversation list. createBinding inflates the row once, attaches
 * a side-slide touch helper and rounds the avatar. bind then writes one conversation item into
 * that binding. bind casts both of its arguments, so it must only get ItemConversationListBinding
 * and ConversationListItem. Delete and pin actions go out through the two constructor callbacks. A
 * row click either closes open slide menus or opens the chat. The unread count and the send status
 * decide which indicator icons are visible.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.common.util.ThreadUtil
import com.briberex.mimolite.message.databinding.ItemConversationListBinding
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgStatus

import social.cyberflow.zapry.R

/**
 * 简述: 会话列表的数据渲染
 */
class ConversationListItemBinder(
        val onDeleteClick: (BaseConversationListItem.ConversationListItem) -> Unit,
        val onSetTopClick: (BaseConversationListItem.ConversationListItem) -> Unit
) : ViewBinder() {

    override fun createBinding(inflater: LayoutInflater?, parent: ViewGroup): ViewBinding {
        val binding = ItemConversationListBinding.inflate(inflater, parent, false)

        // 添加侧滑控制逻辑
        ThreadUtil.checkMainThread(true)
        // The helper is the root's touch listener, so swipe gestures on the whole row reach it
        // before the click handling.
        val helper = SideSlideHelper(binding.root)
        binding.root.setOnTouchListener(helper)

        // 设置圆角
        binding.ivAvatar.setRoundCorner(dp2px(100))
        return binding
    }

    override fun bind(binding: ViewBinding, ed: DiffEntity) {
        // These casts throw ClassCastException if the binder is given any other binding or item
        // type.
        binding as ItemConversationListBinding
        ed as BaseConversationListItem.ConversationListItem
        val context = binding.root.context

        // 置顶背景
        binding.clMain.background = if (ed.isTop) {
            context.getDrawable(R.drawable.bg_conversation_top_selector)
        } else {
            context.getDrawable(R.drawable.bg_transparent_gray_selector)
        }

        // 昵称
        binding.tvName.text = ed.name

        // 消息
        val spanMessageForDisplay = TextSpan.parseEmojis(context, SpannableStringBuilder(ed.messageForDisplay), binding.tvMessage.textSize)
        binding.tvMessage.text = spanMessageForDisplay

        // 时间
        binding.tvTime.text = ed.displayTime

        // 头像
        val defaultAvatarResId = if (ed.conversationType == ConversationType.GROUP) {
            R.drawable.ic_avatar_default_group
        } else {
            R.drawable.ic_user_default_avatar
        }

        GlideEngine.api.loadWithStyle(context, ed.avatar, binding.ivAvatar, ImageLoadStyle.PlaceholderStyle(defaultAvatarResId))

        // 置顶状态
        binding.llSlide.setIsTop(ed.isTop)

        // 未读数
        if (ed.unread > 0) {
            binding.tvUnread.visibility = View.VISIBLE
            binding.tvUnread.text = ed.unread.toString()
            binding.ivNoDisturb.visibility = View.GONE
            binding.tvUnread.minWidth = dp2px(16)
            binding.tvUnread.minHeight = dp2px(16)
            // The badge text is fixed at 10 sp, with a minimum size of 16 dp.
            binding.tvUnread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
        } else if (ed.unread == 0) {
            binding.tvUnread.visibility = View.GONE
            binding.tvUnread.text = ""
            binding.ivNoDisturb.visibility = View.GONE
        } else {
            binding.tvUnread.visibility = View.GONE
            binding.tvUnread.text = ""
            binding.ivNoDisturb.visibility = View.VISIBLE
        }

        // 整条点击
        click({
            // If ViewSlideManager reports this view's menu as open, the tap only closes all menus
            // and does not navigate.
            if (ViewSlideManager.isOpenSet(it)) {
                // 侧滑打开状态, 关闭菜单
                ViewSlideManager.closeAll()
            } else {
                // 非侧滑状态, 进入聊天页
                when (ed.conversationType) {
                    // GROUP and PRIVATE both open the session by id, while CHATROOM and any other
                    // type only show the unsupported toast.
                    ConversationType.GROUP -> ed.id.toSession(context)
                    ConversationType.PRIVATE -> ed.id.toSession(context)
                    ConversationType.CHATROOM -> {
                        context.toast(R.string.app_unsupport_error)
                    }
                    else -> context.toast(R.string.app_unsupport_error)
                }
            }
        }, binding.root)

        binding.llSlide.setOnClickDelete {
            onDeleteClick.invoke(ed)
        }

        binding.llSlide.setOnClickSetTop {
            onSetTopClick.invoke(ed)
        }

        // Messages that are being created, in progress or failed show a status icon and always
        // hide the read receipt.
        when (ed.msgStatus) {
            MsgStatus.CREATE, MsgStatus.INPROGRESS -> {
                binding.ivSendStatus.setImageResource(R.drawable.svg_msg_sending)
                binding.ivSendStatus.visibility = View.VISIBLE
                binding.ivAckRead.visibility = View.GONE
            }
            MsgStatus.FAIL -> {
                binding.ivSendStatus.setImageResource(R.drawable.svg_msg_send_failure)
                binding.ivSendStatus.visibility = View.VISIBLE
                binding.ivAckRead.visibility = View.GONE
            }
            else -> {
                binding.ivSendStatus.visibility = View.GONE

                if (ed.conversationType != ConversationType.PRIVATE) {
                    binding.ivAckRead.visibility = View.GONE
                    // This return leaves bind entirely, so any code added after this when would be
                    // skipped for non-private conversations.
                    return
                }

                // These four fixed conversation ids never show a read receipt.
                if (ed.id == "sys_1000"
                        || ed.id == "sys_1001"
                        || ed.id == "sys_1002"
                        || ed.id == "sys_1003") {
                    binding.ivAckRead.visibility = View.GONE
                } else {
                    // 收到的消息，不显示已读图标
                    if (ed.msgDirection == MsgDirection.RECEIVE) {
                        binding.ivAckRead.visibility = View.GONE
                    } else {
                        binding.ivAckRead.visibility = View.VISIBLE

                        // When singleAck is true the double-tick icon is shown; otherwise the
                        // single-tick icon is shown.
                        if (ed.singleAck) {
                            binding.ivAckRead.setImageResource(R.drawable.ic_ack_double)
                        } else {
                            binding.ivAckRead.setImageResource(R.drawable.ic_ack_single)
                        }
                    }
                }
            }
        }
    }

}
