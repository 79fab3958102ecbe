/*
 * Maps plain Hyphenate text messages to TextContent and shows their body text unchanged as the
 * display text.
 */
package unnamed

import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody

class TextMsgStrategy : MessageTextStrategy()
{
	override val key: MsgStrategyKey
		get() = KeyBuilder.build(EMMessage.Type.TXT, "type", EMMessage.Type.TXT, null, false)
	
	override val msgType: MsgType = MsgType.TEXT

	override fun getContent(msg: EMMessage): AbsContent
	{
		// A body that is not an EMTextMessageBody makes this cast throw ClassCastException.
		val message = (msg.body as EMTextMessageBody).message
		return AbsContent.TextContent(message)
	}

	override fun getDisplayText(msg: EMMessage):String
	{
		val message = ((msg.body) as EMTextMessageBody).message
		return message
	}
}
