/*
 * Text strategy for custom large-emotion messages. It registers under a key for CUSTOM messages
 * with event TYPE_LARGE_EMOTION, builds content from the decrypted extras, and shows a fixed
 * sticker text.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class LargeEmotionMessageHandler : MessageTextStrategy() {

    /**
     * A new key is built on every read. CUSTOM is passed as both the first and the third argument.
     */
    override val key: MsgStrategyKey get() {
        val type = EMMessage.Type.CUSTOM
        return KeyBuilder.build(
            type,
            "type",
            type,
            CustomMsgEvent.TYPE_LARGE_EMOTION,
            false
        )
    }

    override fun getContent(msg: EMMessage): AbsContent {
        val map: Map<String, String> = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.LargeEmotionContent.of(map)
    }

    override val msgType: MsgType get() {
        return MsgType.LARGE_EMOTION
    }

    /**
     * Returns the same string resource for every message, and msg is not read.
     */
    override fun getDisplayText(msg: EMMessage): String {
        return ResourceUtils.getString(R.string.session_page_show_sticker)
    }
}
