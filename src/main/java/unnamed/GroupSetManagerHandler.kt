/*
 * System message strategy for group administrator changes in custom messages. The display text is
 * wrapped in square brackets and filled with the "nick" and "to_nick" params. A "type" of "2"
 * picks the revoked string, and anything else picks the set string. The content is built directly
 * from the body's params.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage

import social.cyberflow.zapry.R

class GroupSetManagerHandler : SystemMsgStrategy() {

    override fun getDisplayText(msg: EMMessage): String {
        val body = msg.body as EMCustomMessageBody

        // Only the exact string "2" means revoked. A value of "1", any other value, or a missing
        // "type" all give the set-administrator text, and a missing nick shows as "null".
        return if (body.params["type"] == "2") {
            "[" + ResourceUtils.getString(
                    R.string.session_page_revoked_administrator,
                    body.params["nick"].toString(),
                    body.params["to_nick"].toString()
            ) + "]"
        } else {
            "[" + ResourceUtils.getString(
                    R.string.session_page_set_administrator,
                    body.params["nick"].toString(),
                    body.params["to_nick"].toString()
            ) + "]"
        }
    }

    override fun getContent(msg: EMMessage): AbsContent {
        val body = msg.body as EMCustomMessageBody
        // These are the body params exactly as received.
        val params = body.params
        return AbsContent.GroupSetManagerContent.of(params)
    }

    override val key get() = MsgStrategyKey(
        EMMessage.Type.CUSTOM,
        CustomMsgEvent.TYPE_GROUP_SET_MANAGER,
        false
    )

    override val msgType get() = MsgType.GROUP_SET_MANAGER

}
