/*
 * Parses custom messages of the digital currency event. The content comes from the decrypted extra
 * params. The key is built from the custom type, "type", the event and false.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage

class DigitalCurrencyMessageParser : MessageTextStrategy() {

    override fun getContent(msg: EMMessage): AbsContent {
        val params = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.DigitalCurrencyContent.of(extra = params)
    }

    override fun getDisplayText(msg: EMMessage): String {
        // Parses the message again on each call. The cast relies on getContent returning
        // DigitalCurrencyContent. For example, a token name "ABC" gives "[token]ABC".
        val digitalCurrencyContent: AbsContent? = getContent(msg)
        return StringBuilder().apply {
            append("[token]")
            append((digitalCurrencyContent as AbsContent.DigitalCurrencyContent).tokenName)
        }.toString()
    }

    override val key: MsgStrategyKey get() {
        return KeyBuilder.build(
            EMMessage.Type.CUSTOM,
            "type",
            EMMessage.Type.CUSTOM,
            CustomMsgEvent.TYPE_DIGITAL_CURRENCY,
            false
        )
    }

    override val msgType: MsgType get() {
        return MsgType.DIGITAL_CURRENCY
    }

}
