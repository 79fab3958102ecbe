/*
 * Handles custom chat messages tagged as topic cards. It decodes their decrypted parameters into
 * topic card content and summarises each card as a localized prefix followed by a name.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class TopicCardMessageHandler : MessageTextStrategy() {
    override val key: MsgStrategyKey get() {
        val type = EMMessage.Type.CUSTOM
        return KeyBuilder.build(type, "type", type, CustomMsgEvent.TYPE_TOPIC_CARD, false)
    }

    override val msgType: MsgType get() {
        return MsgType.TOPIC_CARD
    }

    override fun getContent(msg: EMMessage): AbsContent {
        val map = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.TopicCardContent.of(map)
    }

    override fun getDisplayText(msg: EMMessage): String {
        val prefix = ResourceUtils.getString(R.string.session_page_show_post)
        val content = getContent(msg) as AbsContent.TopicCardContent
        // The name is the title if non-empty, else the text if non-empty, else an empty string, so
        // a card with blank title and text shows only the prefix.
        val showName = content.title.takeIf { !it.isNullOrEmpty() }
            ?: content.text.takeIf { !it.isNullOrEmpty() }
        return prefix + (showName ?: "")
    }
}
