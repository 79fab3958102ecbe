/*
 * Handles custom group-created system messages. The content comes from the message's decrypted
 * extension params, and the display text is a fixed localized string. The strategy is registered
 * under a key built from the custom type, the "type" attribute name and the group-created event
 * value.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class GroupCreatedMsgStrategy : SystemMsgStrategy() {
    override fun getContent(msg: EMMessage): AbsContent {
        val extra = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.GroupCreatedContent.of(extra)
    }

    override fun getDisplayText(msg: EMMessage): String {
        return ResourceUtils.getString(R.string.session_page_show_group_chat)
    }

    override val key: MsgStrategyKey get() {
        return KeyBuilder.build(
            EMMessage.Type.CUSTOM,
            "type",
            EMMessage.Type.CUSTOM,
            CustomMsgEvent.TYPE_GROUP_CREATED,
            false
        )
    }

    override val msgType: MsgType get() = MsgType.GROUP_CREATED
}
