/*
 * Handles the custom message for a member leaving a group: its decrypted extra parameters become
 * the exit content, and its display text is a fixed string.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class GroupSomeOneExitHandler :SystemMsgStrategy(){
    override fun getContent(msg: EMMessage): AbsContent {
        val map = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.GroupSomeOneExitContent.of(map)
    }
    override fun getDisplayText(msg: EMMessage): String = ResourceUtils.getString(R.string.session_page_show_leave_chat)
    override val msgType get() = MsgType.GROUP_SOMEONE_EXIT
    /**
     * The key is built from the CUSTOM type, the "type" field name and the group-exit event
     * constant.
     */
    override val key get() = KeyBuilder.build(EMMessage.Type.CUSTOM, "type", EMMessage.Type.CUSTOM, CustomMsgEvent.TYPE_GROUP_SOMEONE_EXIT, false)
}
