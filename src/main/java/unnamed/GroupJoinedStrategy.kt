/*
 * Handles the system message saying someone joined a group. Content is built from the message's
 * decrypted parameters. The display text puts the invitee's name into the localized joined notice
 * and wraps it in square brackets.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class GroupJoinedStrategy : SystemMsgStrategy() {
    override val msgType: MsgType
        get() = MsgType.GROUP_SOMEONE_JOINED


    override fun getContent(msg: EMMessage): AbsContent {
        val map = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.GroupSomeOneJoinedContent.of(map)
    }

    override fun getDisplayText(msg: EMMessage): String = msg.run {
        // Each call parses the content again through getContent.
        var someone = (getContent(this) as AbsContent.GroupSomeOneJoinedContent).inviteeName
        "[${ResourceUtils.getString(R.string.session_page_someone_enter_group, someone)}]"
    }

    /**
     * Registered under custom messages with the group-joined event type.
     */
    override val key: MsgStrategyKey?
        get() = MsgStrategyKey(EMMessage.Type.CUSTOM, CustomMsgEvent.TYPE_GROUP_SOMEONE_JOINED, false)
}
