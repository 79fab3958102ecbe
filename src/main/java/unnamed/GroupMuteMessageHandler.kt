/*
 * Handles custom group all-mute messages: it builds their content from the message's extra map,
 * registers under a key for that event, and turns them into bracketed display text.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class GroupMuteMessageHandler : SystemMsgStrategy() {
    override fun getContent(msg: EMMessage): AbsContent {
        return AbsContent.GroupMuteContent.of(extraMap(msg))
    }

    override val key: MsgStrategyKey get() = KeyBuilder.build(
        EMMessage.Type.CUSTOM,
        "type",
        EMMessage.Type.CUSTOM,
        CustomMsgEvent.TYPE_GROUP_ALLMUTE,
        false
    )

    override val msgType: MsgType get() = MsgType.GROUP_MUTE

    override fun getDisplayText(msg: EMMessage): String {
        val body = msg.body as EMCustomMessageBody
        val type = body.params["type"]
        // A type param of "2" shows the mute-all-disabled text; any other value, including a
        // missing one, shows the enabled text.
        return if (type == "2") {
            "[${ResourceUtils.getString(R.string.tribe_toast_disable_mute_all)}]"
        } else {
            "[${ResourceUtils.getString(R.string.tribe_toast_enable_mute_all)}]"
        }
    }
}
