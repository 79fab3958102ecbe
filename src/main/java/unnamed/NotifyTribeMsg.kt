/*
 * Base class for tribe notification strategies. Each subclass supplies the CustomMsgEvent, which
 * sets both the lookup key and how the decrypted extra params are parsed into NotifyTribeContent.
 * All of them report MsgType.NOTIFY.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessage.Type

abstract class NotifyTribeMsg : SystemMsgStrategy() {

    abstract fun getEvent(): CustomMsgEvent
    override val msgType get() = MsgType.NOTIFY

    override fun getContent(msg: EMMessage): AbsContent {
        return AbsContent.NotifyTribeContent.of(ExtraMapParser.getDecryptedParams(msg), getEvent())
    }

    /**
     * Extension that subclasses use to read the nick. It parses the message content again on every
     * call.
     */
    fun EMMessage.nickOf(): String {
        return (getContent(this) as AbsContent.NotifyTribeContent).nick
    }

    override val key: MsgStrategyKey get() {
        return KeyBuilder.build(
            Type.CUSTOM, "type", Type.CUSTOM, getEvent(), false
        )
    }
}
