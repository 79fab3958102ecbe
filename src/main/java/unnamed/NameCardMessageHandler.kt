/*
 * Handles custom chat messages of the name-card kind. The strategy key combines the CUSTOM message
 * type, the "type" attribute and the name-card event. Content is rebuilt from the message's
 * decrypted parameters on each call. The preview text is a localized prefix followed by the card's
 * nickname.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class NameCardMessageHandler : MessageTextStrategy() {
    override val key: MsgStrategyKey
        get() {
            val type = EMMessage.Type.CUSTOM
            return KeyBuilder.build(
                type,
                "type",
                type,
                CustomMsgEvent.TYPE_NAME_CARD,
                false
            )
        }

    override val msgType: MsgType get() = MsgType.NAME_CARD

    override fun getContent(msg: EMMessage): AbsContent {
        val attrMap = msg.getDecryptedParams()
        return AbsContent.NameCardContent.of(attrMap)
    }

    override fun getDisplayText(msg: EMMessage): String {
        return ResourceUtils.getString(R.string.session_page_show_user_card) +
                (getContent(msg) as AbsContent.NameCardContent).nick
    }
}
