/*
 * Renders the system notice shown when a friend is added. The text depends on whether the current
 * user is the uid in the message: if so, it names the added contact from to_nick; otherwise it
 * uses the start-chat text with the sender's nick. The content object is built from the message's
 * decrypted parameters.
 */
package unnamed

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class FriendAddedMsgStrategy : SystemMsgStrategy() {
    /**
     * Captured once, when the strategy is constructed. Later values of userInfo are not picked up
     * by this instance.
     */
    private val currentUser = PersonalUserInfoManager.instance.userInfo.value

    override val key: MsgStrategyKey
        get() = MsgStrategyKey(
            type = EMMessage.Type.CUSTOM,
            customMsgEvent = CustomMsgEvent.TYPE_ADDED_FRIEND,
            false
        )

    override val msgType: MsgType
        get() = MsgType.FIEND_ADDED

    override fun getDisplayText(msg: EMMessage): String {
        val body = msg.body as EMCustomMessageBody
        // For example, a uid equal to the current user's id selects the contact-added text. A
        // missing or non-string name becomes an empty string.
        return if (currentUser.userId == body.params["uid"]) {
            val toNick = (body.params["to_nick"] as? String).orEmpty()
            ResourceUtils.getString(R.string.mine_privacy_contact_added, toNick)
        } else {
            val nick = (body.params["nick"] as? String).orEmpty()
            ResourceUtils.getString(R.string.mine_privacy_contact_start_chat, nick)
        }
    }

    override fun getContent(msg: EMMessage): AbsContent {
        val properties = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.FriendVerifyNotifyContent.of(properties)
    }
}
