package unnamed

import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsUploadPackage
import com.briberex.mimolite.sdk.im.api.EmptyUploadPackage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgStatus
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.entity.sdk.ForwardTextualizeRule
import com.briberex.mimolite.sdk.im.huanxin.HXAttribute
import com.briberex.mimolite.sdk.im.huanxin.HXMessage
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody

/**
 * How one kind of SDK message (picked by [key]: body type, custom event, recalled flag) is read:
 * its content, type, direction, status and list digest, what it uploads before sending, what
 * happens on receipt, and how it is forwarded. HXMessage asks HXMsgStrategyRegistry for the
 * strategy of each message.
 */
abstract class MsgStrategy {
    /** Null for strategies that are only reached as the fallback. */
    abstract val key: MsgStrategyKey?

    abstract val msgType: MsgType

    abstract fun getContent(msg: EMMessage): AbsContent

    /** The plain preview of the message (no speaker). */
    abstract fun getDisplayText(msg: EMMessage): String

    open fun getMsgDirection(msg: EMMessage): MsgDirection = when (msg.direct()) {
        EMMessage.Direct.SEND -> MsgDirection.SEND
        else -> MsgDirection.RECEIVE
    }

    open fun getStatus(msg: EMMessage): MsgStatus = when (msg.status()) {
        EMMessage.Status.SUCCESS -> MsgStatus.SUCCESS
        EMMessage.Status.FAIL -> MsgStatus.FAIL
        EMMessage.Status.INPROGRESS -> MsgStatus.INPROGRESS
        else -> MsgStatus.CREATE
    }

    open fun getDigestForDisplay(msg: EMMessage): String = getDisplayText(msg)

    /**
     * The digest with "name:" in front for group messages from others (or when forced); system
     * messages never get a speaker.
     */
    open fun getDigestForDisplayMayHaveSpeaker(msg: EMMessage, useMyRemarkOfOthers: Boolean, forceShowSpeaker: Boolean): String {
        val inGroup = msg.chatType != EMMessage.ChatType.Chat
        val showSpeaker = getMsgDirection(msg) != MsgDirection.SYSTEM && (forceShowSpeaker || inGroup)
        return buildDigest(msg, getDigestForDisplay(msg), showSpeaker, useMyRemarkOfOthers)
    }

    open fun getUploadPackage(msg: EMMessage): AbsUploadPackage = EmptyUploadPackage

    open suspend fun onHandleReceived(msg: EMMessage) {}

    /**
     * A new outgoing message to [conversationId] carrying the same body (no recall / reply marks);
     * with a rule that textualizes one by one, a text message with the rule's text instead.
     */
    open fun createForwardMessage(
        msg: EMMessage,
        conversationType: ConversationType,
        conversationId: String,
        rule: ForwardTextualizeRule?,
    ): EMMessage {
        val chatType = if (conversationType == ConversationType.GROUP) EMMessage.ChatType.GroupChat else EMMessage.ChatType.Chat
        val forwarded = if (rule != null && rule.oneByOneTextualize) {
            EMMessage.createTextSendMessage(rule.textualizer(HXMessage(msg)), conversationId)
        } else {
            EMMessage.createSendMessage(msg.type).also {
                it.body = msg.body
                it.to = conversationId
                msg.ext().forEach { (k, v) ->
                    if (k != HXAttribute.MESSAGE_RECALL.attr && k != HXAttribute.MESSAGE_RECALLER.attr &&
                        k != HXAttribute.REPLIED_MESSAGE.attr && k != HXAttribute.REPLIED_MESSAGE_TYPE.attr
                    ) it.ext()[k] = v
                }
            }
        }
        forwarded.chatType = chatType
        return forwarded
    }
}

/** Base of the strategies that show a preview text and may prefix the speaker. */
abstract class BaseMsgStrategy : MsgStrategy() {
    open fun getDirection(message: EMMessage): MsgDirection = super.getMsgDirection(message)

    final override fun getMsgDirection(msg: EMMessage): MsgDirection = getDirection(msg)

    /** The digest, with the speaker when [isQuoted] asks for it, named by the remark when [isAT] (see [buildDigest]). */
    open fun getDigest(message: EMMessage, isAT: Boolean, isQuoted: Boolean): String =
        buildDigest(message, getDisplayText(message), isQuoted, isAT)

    fun buildDigest(message: EMMessage, text: String, showUserName: Boolean, hasName: Boolean): String =
        unnamed.buildDigest(message, text, showUserName, hasName)

    override fun getDigestForDisplayMayHaveSpeaker(msg: EMMessage, useMyRemarkOfOthers: Boolean, forceShowSpeaker: Boolean): String =
        getDigest(msg, useMyRemarkOfOthers, forceShowSpeaker || msg.chatType != EMMessage.ChatType.Chat)
}

/** The fallback for messages no registered strategy knows: text bodies show their text, others "unsupported". */
open class DefaultMsgStrategy : BaseMsgStrategy() {
    override val key: MsgStrategyKey? get() = null

    override val msgType: MsgType get() = MsgType.UNKNOWN

    override fun getContent(msg: EMMessage): AbsContent =
        (msg.body as? EMTextMessageBody)?.let { AbsContent.TextContent(it.message) } ?: AbsContent.UnknownContent

    override fun getDisplayText(msg: EMMessage): String =
        (msg.body as? EMTextMessageBody)?.message ?: ("[" + ResourceUtils.getString(social.cyberflow.zapry.R.string.session_not_supported) + "]")
}
