/*
 * System message strategy for custom messages of the create-group-not-friend event. Its display
 * text comes from the raw body's "nick" param. Its content is built from the params returned by
 * ExtraMapParser.getDecryptedParams. The key and msgType are computed again on each access.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage

import social.cyberflow.zapry.R

class GroupCreateNotFriendHandler : SystemMsgStrategy() {

    override fun getDisplayText(msg: EMMessage): String {
        val body = msg.body as EMCustomMessageBody
        // If "nick" is missing, toString on null puts the text "null" into the string.
        return ResourceUtils.getString(
            R.string.mine_privacy_unilateral_friend,
            body.params["nick"].toString()
        )
    }

    override fun getContent(msg: EMMessage): AbsContent {
        val params = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.GroupCreateNotFriendContent.of(params)
    }

    /**
     * The strategy is matched by CUSTOM message type together with this event constant.
     */
    override val key get() = MsgStrategyKey(
        EMMessage.Type.CUSTOM,
        CustomMsgEvent.TYPE_CREATE_GROUP_NOT_FRIEND,
        false
    )

    override val msgType get() = MsgType.CREATE_GROUP_NOT_FRIEND

}
