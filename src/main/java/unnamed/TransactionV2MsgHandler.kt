/*
 * Message strategy for custom V2 transaction IM messages: its key matches CUSTOM messages with the
 * V2 transaction event type, content comes from the decrypted extra parameters, and the preview
 * text depends on who sent the message.
 */
package unnamed

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

/**
 * 交易消息处理器: a transfer drawn as the sender's or the receiver's row (its left and right delegates), not as a system notice.
 */
class TransactionV2MsgHandler : MessageTextStrategy() {
    override fun getContent(msg: EMMessage): AbsContent {
        return AbsContent.TransactionV2Content.of(ExtraMapParser.getDecryptedParams(msg))
    }

    override fun getDisplayText(msg: EMMessage): String {
        // The sender id is compared with the signed-in user's id: a match shows the "your
        // transaction" string, and anything else shows the other-party string, each wrapped in
        // square brackets.
        val userId = PersonalUserInfoManager.instance.userInfo.value.userId
        return if (msg.from == userId) {
            "[" + ResourceUtils.getString(R.string.message_notification_your_transaction) + "]"
        } else {
            "[" + ResourceUtils.getString(R.string.message_notification_opposite_transaction) + "]"
        }
    }

    override val key: MsgStrategyKey get() {
        return MsgStrategyKey(
            EMMessage.Type.CUSTOM,
            CustomMsgEvent.TYPE_IM_TRANSACTION_V2,
            false
        )
    }

    override val msgType: MsgType get() {
        return MsgType.TRANSACTION_V2
    }
}
