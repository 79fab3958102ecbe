/*
 * Fallback system message strategy for unknown messages. It returns the fixed UnknownContent and
 * has no strategy key. Its display text is the not-supported string wrapped in square brackets.
 */
package unnamed

import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage

import social.cyberflow.zapry.R

/**
 * 未知消息
 */
class UnknownMsgHandler : SystemMsgStrategy() {
    override val msgType: MsgType
        get() = MsgType.UNKNOWN

    override fun getContent(msg: EMMessage): AbsContent = AbsContent.UnknownContent

    /**
     * Returns null, whereas the group-kick handler matches a custom event key.
     */
    override val key: MsgStrategyKey?
        get() = null

    override fun getDisplayText(msg: EMMessage): String {
        return "[" + ResourceUtils.getString(R.string.session_not_supported) + "]"
    }

}
