/*
 * Maps custom Hyphenate messages of the dapp-card type to their content and to the text shown for
 * them, built from the message's decrypted extra parameters.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class DappCardMsgStrategy : MessageTextStrategy()
{
	override val key: MsgStrategyKey
		get() = KeyBuilder.build(EMMessage.Type.CUSTOM, "type", EMMessage.Type.CUSTOM, CustomMsgEvent.TYPE_DAPP_CARD, false)
	override val msgType: MsgType = MsgType.DAPP_CARD
	
	override fun getContent(msg:EMMessage): AbsContent
	{
		val map = ExtraMapParser.getDecryptedParams(msg)
		return AbsContent.DappCardContent.of(map)
	}
	
	override fun getDisplayText(msg : EMMessage): String
	{
		var content = getContent(msg)
		// The cast holds only if DappCardContent.of returns that type; the parameters are
		// decrypted again on every call.
		var dappContent = content as AbsContent.DappCardContent
		return ResourceUtils.getString(R.string.session_page_show_dapp) + dappContent.dappName
	}
}
