/*
 * Defines what a chat message list needs from the screen that hosts it. This covers read-only
 * state: group id, editable and selecting flags, and mentioned users. It also covers callbacks for
 * taps, menus and message actions, holder lifecycle events, and a check for whether forwarding is
 * allowed.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType

interface MessageActionListener {
    val currentGroupId: String?
    val isEditable: Boolean
    val isSelecting: Boolean
    val atUserIds: List<String>?

    fun onAtClick(userId: String)
    fun onMessageAvatarClick(item: ChatItem, view: View)
    fun onNameClick(from: String, nickname: String)
    fun onMessageImageClick(item: ChatItem, view: View)
    fun onMediaClick(content: AbsContent.BaseMediaV2Content, view: View)
    fun onMessageFileClick(item: ChatItem, view: View)
    fun onMessageStarChanged(item: ChatItem, isCollected: Boolean)
    fun onMessageSelect(item: ChatItem)
    fun onCallClick(content: AbsContent.CallVoipContent, view: View)
    /**
     * ChatListAdapter calls these three after its own base attach, detach and recycle handling,
     * once for each message holder.
     */
    fun onViewAttached(holder: BaseMessageViewHolder)
    fun onViewDetached(holder: BaseMessageViewHolder)
    fun onViewRecycled(holder: BaseMessageViewHolder)
    /**
     * The action list, each entry in it and the anchor view may all be null.
     */
    fun onLongClickMenu(item: ChatItem, actions: List<MsgLongClickAction?>?, anchor: View?)
    fun onMessageReply(item: ChatItem)
    fun onMessageResend(item: ChatItem)
    fun onMessageRetry(item: ChatItem)
    fun onMessageRevoke(item: ChatItem)
    fun onMessageShare(item: ChatItem)
    fun onMessageDelete(item: ChatItem)
    fun onTextClick(item: ChatItem, view: TextView, text: String)
    fun onLinkClick(link: String)
    fun onListRefresh()
    fun onPhoneClick(phone: String)
    fun onEmailClick(email: String)
    fun onTagClick(tag: String)

    /**
     * Decides for each message whether it may be forwarded. The message type may be null.
     */
    fun canForward(messageId: String, conversationId: String, messageType: MsgType?): Boolean
}
