/*
 * Handles custom chat messages whose "type" equals the add-friend event as notifications. Content
 * is built from the decrypted extra parameters, and display text fills a localized string with a
 * nickname from the body.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class FriendRequestMessageHandler : SystemMsgStrategy() {
    override val key: MsgStrategyKey get() {
        val type = EMMessage.Type.CUSTOM
        return KeyBuilder.build(type, "type", type, CustomMsgEvent.TYPE_REQUEST_ADD_FRIEND, false)
    }

    override val msgType: MsgType get() {
        return MsgType.NOTIFY
    }

    override fun getContent(msg: EMMessage): AbsContent {
        return AbsContent.FriendVerifyNotifyContent.of(ExtraMapParser.getDecryptedParams(msg))
    }

    override fun getDisplayText(msg: EMMessage): String {
        val body = msg.body as EMCustomMessageBody
        // A missing "nick" parameter is shown as an empty string.
        return ResourceUtils.getString(R.string.mine_privacy_requested_notation, body.params["nick"] ?: "")
    }
}
