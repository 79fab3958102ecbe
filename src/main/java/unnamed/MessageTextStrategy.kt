/*
 * Base for text-like message strategies. It maps the SDK's message direction to the app's
 * direction and builds a digest that forces a sender prefix in groups.
 */
package unnamed

import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.hyphenate.chat.EMMessage

public abstract class MessageTextStrategy : BaseMsgStrategy {
    protected constructor() : super()

    public final override fun getDirection(msg: EMMessage): MsgDirection {
        // Any direction other than SEND or RECEIVE is treated as a system message.
        return when (msg.direct()) {
            EMMessage.Direct.SEND -> MsgDirection.SEND
            EMMessage.Direct.RECEIVE -> MsgDirection.RECEIVE
            else -> MsgDirection.SYSTEM
        }
    }

    public final override fun getDigest(msg: EMMessage, withSender: Boolean, withPrefix: Boolean): String {
        val content = getDisplayText(msg)
        val conversationType = ExtraMapParser.getConversationType(msg)
        var includeSenderPrefix = withPrefix
        // Group conversations always get the sender prefix, whatever the caller asked for. For
        // example, withPrefix false in a group still passes true on.
        if (conversationType == ConversationType.GROUP) {
            includeSenderPrefix = true
        }
        return buildDigest(msg, content, includeSenderPrefix, withSender)
    }
}
