/*
 * Turns custom chat messages that carry a wallet notification event into notify content. A
 * subclass supplies only the event, and that one value feeds both the strategy key (custom type,
 * event, false) and the content. The content is built from the message's decrypted extra params,
 * its id and its time. The list text is that content's digest.
 */
package unnamed

import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.hyphenate.chat.EMMessage
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.constant.MsgType

abstract class BaseCustomEventHandler : BaseMsgStrategy() {
    /** The wallet notification event this handler reads. */
    abstract fun getEventType(): CustomMsgEvent

    override val key: MsgStrategyKey? get() = MsgStrategyKey(EMMessage.Type.CUSTOM, getEventType(), false)

    override val msgType: MsgType get() = MsgType.NOTIFY

    /** The notification's own title (or text), as the list shows it. */
    override fun getDisplayText(msg: EMMessage): String = (getContent(msg) as AbsContent.NotifyContent).digest

    /**
     * Final, so every subclass parses alike. It logs the raw message and then the decrypted params
     * as JSON before building the content.
     */
    final override fun getContent(msg: EMMessage): AbsContent {
        Logger2.log("BaseCustomEventHandler", "getContent() called with: msg = $${GsonUtils.toJson(msg)}")
        val params = ExtraMapParser.getDecryptedParams (msg)

        Logger2.log("BaseCustomEventHandler", "getContent: params is ${GsonUtils.toJson(params)}")

        return AbsContent.NotifyRNWalletContent.of (
            extra = params,
            eventType = getEventType(),
            serverMessageId = msg.msgId,
            serverMessageTime = msg.msgTime
        )
    }
}
