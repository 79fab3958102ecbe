/*
 * System message strategy for custom contact-type messages. It builds contact content from the
 * message's decrypted extra parameters, shows a bracketed localized friend label, and registers
 * under the contact event key with the custom message type.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class ContactMessageHandler : SystemMsgStrategy() {

    override fun getContent(msg: EMMessage): AbsContent {
        return AbsContent.ContactContent.of(ExtraMapParser.getDecryptedParams(msg))
    }

    override fun getDisplayText(msg: EMMessage): String {
        // The text ignores the message and is always the same bracketed label.
        return "[${ResourceUtils.getString(R.string.common_my_friend)}]"
    }

    override val key: MsgStrategyKey get() {
        return MsgStrategyKey(EMMessage.Type.CUSTOM, CustomMsgEvent.TYPE_CONTACT, false)
    }

    override val msgType: MsgType get() {
        return MsgType.CONTACT
    }
}
