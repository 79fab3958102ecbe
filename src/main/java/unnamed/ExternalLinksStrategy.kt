/*
 * Handles custom messages tagged as external links. It decodes the message's decrypted extra
 * parameters into link content, and its preview text is a localized link prefix followed by the
 * link's title.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage

import social.cyberflow.zapry.R

class ExternalLinksStrategy : MessageTextStrategy() {
    override val key: MsgStrategyKey get() {
        return KeyBuilder.build(
            EMMessage.Type.CUSTOM,
            "type",
            EMMessage.Type.CUSTOM,
            CustomMsgEvent.TYPE_EXTERNAL_LINKS,
            false
        )
    }

    override fun getDisplayText(msg: EMMessage): String {
        // This calls getContent again, so the parameters are decrypted and parsed on every preview
        // request.
        return ResourceUtils.getString(R.string.session_page_show_link) + (getContent(msg) as AbsContent.ExternalLinksContent).title
    }

    override val msgType: MsgType get() {
        return MsgType.EXTERNAL_LINKS
    }

    override fun getContent(msg: EMMessage): AbsContent {
        val params = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.ExternalLinksContent.of(params)
    }
}
