package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

/** Red envelope (crypto box) messages: the envelope's order number, greeting and whether it was opened, from the message's params. */
class RedEnvelopeMsgStrategy : MessageTextStrategy() {
    override val key: MsgStrategyKey
        get() = KeyBuilder.build(EMMessage.Type.CUSTOM, "type", EMMessage.Type.CUSTOM, CustomMsgEvent.TYPE_RED_ENVELOPE, false)
    override val msgType: MsgType = MsgType.RED_ENVELOPE

    override fun getContent(msg: EMMessage): AbsContent = AbsContent.RedEnvelopeContent.of(ExtraMapParser.getDecryptedParams(msg))

    /** The crypto box label followed by its greeting. */
    override fun getDisplayText(msg: EMMessage): String =
        ResourceUtils.getString(R.string.session_page_show_crypto_box) + (getContent(msg) as AbsContent.RedEnvelopeContent).greeting
}
