/*
 * Turns an auto-clear-history custom message into content and a one-line system text. The content
 * is built from the message's decrypted params. The text picks the enable or disable string by the
 * content's duration and fills in the nick. Receiving such a message triggers nothing here.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class AutoClearHistoryHandler : SystemMsgStrategy() {

    override val msgType: MsgType
        get() = MsgType.AUTO_CLEAR_HISTORY

    override val key: MsgStrategyKey get() = KeyBuilder.build(
        EMMessage.Type.CUSTOM,
            "type", EMMessage.Type.CUSTOM,
            CustomMsgEvent.TYPE_AUTO_CLEAR_HISTORY, false
        )


    override fun getContent(msg: EMMessage): AbsContent =
        AbsContent.AutoClearHistoryContent.of(ExtraMapParser.getDecryptedParams(msg))

    override fun getDisplayText(msg: EMMessage): String =
        (getContent(msg) as AbsContent.AutoClearHistoryContent).run {
            // A duration of zero or less counts as disabled.
            if (duration > 0)
                "%s".format(ResourceUtils.getString(R.string.group_chat_enable_clearing, nick))
            else
                ResourceUtils.getString(R.string.group_chat_disable_clearing, nick)
        }


    override suspend fun onHandleReceived(message: EMMessage) {
    }
}
