/*
 * A message strategy for custom transaction messages. It builds a TransactionContent from the map
 * returned by ExtraMapParser.getDecryptedParams. getDisplayText renders a bracketed notice whose
 * text depends on whether the current user is the recipient.
 */
package unnamed

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage

class TransactionMessageContent : MessageTextStrategy() {

    override fun getContent(msg: EMMessage): AbsContent {
        val map: Map<String, String> = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.TransactionContent.of(map)
    }

    override fun getDisplayText(msg: EMMessage): String {
        val content: AbsContent.TransactionContent = getContent(msg) as AbsContent.TransactionContent
        val toUserID: String? = content.toUserID
        // A null toUserID compares as an empty string. A match with the current user's id shows
        // the received-transfer string, and anything else shows transfer success, both wrapped as
        // "[" + text + "]".
        return if ((toUserID?.toString() ?: "") == PersonalUserInfoManager.instance.userInfo.value.userId) {
            StringBuilder("[").append(
                ResourceUtils.getString(social.cyberflow.zapry.R.string.message_notification_receive_transfer) + ']'
            ).toString()
        } else StringBuilder("[").append(
            ResourceUtils.getString(social.cyberflow.zapry.R.string.message_notification_transfer_success) + ']'
        ).toString()
    }

    override val key: MsgStrategyKey get() {
        val type = EMMessage.Type.CUSTOM
        // Builds the strategy key from the CUSTOM type, the "type" field name and
        // TYPE_IM_TRANSACTION.
        return KeyBuilder.build(
            type,
            "type",
            type,
            CustomMsgEvent.TYPE_IM_TRANSACTION,
            false
        )
    }

    override val msgType: MsgType get() {
        return MsgType.TRANSACTION
    }
}
