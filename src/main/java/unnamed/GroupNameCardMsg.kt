/*
 * Handles the custom group-name-card message. Its content is built from the message's decrypted
 * extra params, and its display text is a localized prefix followed by the card's nick.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessage.Type
import social.cyberflow.zapry.R

class GroupNameCardMsg : MessageTextStrategy() {

    override val msgType get() = MsgType.GROUP_NAME_CARD

    override fun getContent(msg: EMMessage): AbsContent {
        return AbsContent.GroupNameCardContent.of(ExtraMapParser.getDecryptedParams(msg))
    }

    override fun getDisplayText(msg: EMMessage): String {
        return ResourceUtils.getString(R.string.session_page_show_group_card) +
                (getContent(msg) as AbsContent.GroupNameCardContent).nick
    }

    /**
     * Keys this strategy on custom messages whose "type" field holds the group-name-card event.
     */
    override val key: MsgStrategyKey get() {
        return KeyBuilder.build(
            Type.CUSTOM, "type", Type.CUSTOM, CustomMsgEvent.TYPE_GROUP_NAME_CARD, false
        )
    }

}
