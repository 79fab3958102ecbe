/*
 * Handles custom messages tagged as version-two text. Content is built from the decrypted extra
 * parameters, and the preview text is that content's text.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage

class TextStrategyV2 : MessageTextStrategy() {

    override val key: MsgStrategyKey get() {
        return KeyBuilder.build(
            EMMessage.Type.CUSTOM,
            "type",
            EMMessage.Type.CUSTOM,
            CustomMsgEvent.TYPE_TEXT_V2,
            false
        )
    }

    /**
     * These messages report plain TEXT as their type, while the key still tells them apart through
     * the TYPE_TEXT_V2 event.
     */
    override val msgType: MsgType get() {
        return MsgType.TEXT
    }

    override fun getContent(msg: EMMessage): AbsContent {
        // The parameters are decrypted on every call, including each time getDisplayText needs the
        // text.
        val params = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.TextContentV2.of(params)
    }

    override fun getDisplayText(msg: EMMessage): String {
        val content = getContent(msg) as AbsContent.TextContent
        return content.text
    }
}
