/*
 * Handles custom Hyphenate messages carrying the one-way-friend event. key selects custom messages
 * with that event. getContent builds a friend-verification notice from the decrypted extra params
 * plus the recipient. getDisplayText fills a privacy verification string with the to_nick param.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class OneWayFriendMsgHandler : SystemMsgStrategy() {

    override val msgType: MsgType
        get() = MsgType.ONE_WAY_FRIEND

    override val key: MsgStrategyKey get() {
        return MsgStrategyKey(
            EMMessage.Type.CUSTOM,
            CustomMsgEvent.TYPE_ONE_WAY_FRIEND_MSG,
            false
        )
    }

    override fun getContent(msg: EMMessage): AbsContent {
        val map = ExtraMapParser.getDecryptedParams(msg).toMutableMap()
        // Adds the recipient id under to_uid and overwrites any param already there.
        map["to_uid"] = msg.to
        return AbsContent.FriendVerifyNotifyContent.of(
            map
        )
    }

    override fun getDisplayText(msg: EMMessage): String {
        val body = msg.body as EMCustomMessageBody
        // A missing to_nick shows as an empty name.
        val nick = body.params["to_nick"] as String?
        return ResourceUtils.getString(
            R.string.mine_privacy_verification_request,
            nick ?: ""
        )
    }

}
