package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessage.Type
import social.cyberflow.zapry.R

class GroupNameCardMsg : MessageTextStrategy() {

    override fun getMsgType() = MsgType.GROUP_NAME_CARD

    override fun parseContent(msg: EMMessage): AbsContent {
        return AbsContent.GroupNameCardContent.of(ExtraMapParser.parse(msg))
    }

    /**
     * Summary is a localized prefix followed by the card's nick, e.g. prefix plus "Tom".
     */
    override fun getSummary(msg: EMMessage): String {
        return ResourceUtils.getString(R.string.session_page_show_group_card) +
                (parseContent(msg) as AbsContent.GroupNameCardContent).nick
    }

    override fun getKey(): MsgStrategyKey {
        // Matches custom messages whose "type" field equals the group-name-card event.
        return KeyBuilder.create(
            Type.CUSTOM, "type", Type.CUSTOM, CustomMsgEvent.TYPE_GROUP_NAME_CARD, false
        )
    }

}
