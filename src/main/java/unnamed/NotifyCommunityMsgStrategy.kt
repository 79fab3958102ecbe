/*
 * Handles custom system messages that carry community notifications. key describes which messages
 * this strategy matches. getContent builds a NotifyCommunityContent from the message's decrypted
 * extra parameters together with its id and time. getDisplayText calls getContent afresh on every
 * call, so the parameters are parsed again each time text is needed.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage

import social.cyberflow.zapry.R

class NotifyCommunityMsgStrategy : SystemMsgStrategy() {

    /**
     * A new key is built on each read of the property.
     */
    override val key: MsgStrategyKey get() {
        return KeyBuilder.build(
            EMMessage.Type.CUSTOM,
            "type",
            EMMessage.Type.CUSTOM,
            CustomMsgEvent.TYPE_NOTIFY_TOPIC,
            false
        )
    }

    override val msgType: MsgType get() {
        return MsgType.NOTIFY
    }

    override fun getContent(msg: EMMessage): AbsContent {
        val params = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.NotifyCommunityContent.of(
            params,
            msg.msgId,
            msg.msgTime
        )
    }

    override fun getDisplayText(msg: EMMessage): String {
        // Any content that is not a NotifyCommunityContent yields an empty string.
        val content = getContent(msg) as? AbsContent.NotifyCommunityContent ?: return ""
        // Type codes 0 to 3 each choose a tip string and pass the sender's nick as its argument.
        // For example, type 1 gives the commented-post tip. Any other code, negative ones
        // included, falls back to the show-post string, which takes no nick.
        return when (content.type) {
            0 -> {
                ResourceUtils.getString(
                    R.string.community_like_post_tip,
                    content.nick
                )
            }
            1 -> {
                ResourceUtils.getString(
                    R.string.community_commented_post_tip,
                    content.nick
                )
            }
            2 -> {
                ResourceUtils.getString(
                    R.string.community_replied_post_tip,
                    content.nick
                )
            }
            3 -> {
                ResourceUtils.getString(
                    R.string.community_like_comment_tip,
                    content.nick
                )
            }
            else -> {
                ResourceUtils.getString(R.string.session_page_show_post)
            }
        }
    }
}
