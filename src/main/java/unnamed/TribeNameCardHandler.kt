/*
 * Handles custom tribe name card messages, whose key marks custom messages of event
 * TYPE_TRIBE_NAME_CARD. Both the content and the display text are built from the message's
 * decrypted extra parameters.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class TribeNameCardHandler : MessageTextStrategy() {
    override fun getContent(msg: EMMessage): AbsContent {
        val map = ExtraMapParser.getDecryptedParams(msg)
        return AbsContent.TribeNameCardContent.of(map)
    }

    /**
     * The parameters are parsed again on every call, so nothing is shared with getContent.
     */
    override fun getDisplayText(msg: EMMessage) = run {
        val map = ExtraMapParser.getDecryptedParams(msg)
        // A missing name attribute appends nothing.
        ResourceUtils.getString(R.string.session_page_show_club_card) + ((map["name"] as String?) ?: "")
    }

    override val key: MsgStrategyKey
        get() = MsgStrategyKey(EMMessage.Type.CUSTOM, CustomMsgEvent.TYPE_TRIBE_NAME_CARD, false)
    override val msgType: MsgType
        get() = MsgType.TRIBE_NAME_CARD
}
