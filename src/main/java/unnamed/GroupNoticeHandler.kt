/*
 * Handles custom group-notice messages: content comes from the message's extra map, and the
 * display text is one string resource whatever the message. key and msgType tie this handler to
 * TYPE_GROUP_NOTICE.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class GroupNoticeHandler : SystemMsgStrategy() {
    override fun getContent(msg: EMMessage): AbsContent {
        return AbsContent.GroupNoticeContent.of(extraMap(msg))
    }

    override fun getDisplayText(msg: EMMessage): String {
        val content = ResourceUtils.getString(R.string.session_page_show_group_notice)

        return content
    }

    /**
     * A getter, so the key is rebuilt on each read.
     */
    override val key get() = KeyBuilder.build(EMMessage.Type.CUSTOM,
            "type", EMMessage.Type.CUSTOM, CustomMsgEvent.TYPE_GROUP_NOTICE, false)

    override val msgType get() = MsgType.GROUP_NOTICE
}
