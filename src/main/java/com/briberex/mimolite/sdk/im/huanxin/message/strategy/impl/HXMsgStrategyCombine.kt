/*
 * Maps a chat SDK message of the COMBINE type to the app's combined-record content and its preview
 * text. The key matches only non-recalled combine messages with no custom event. getContent copies
 * the body's title, summary and compatible text, with null turned into an empty string, and
 * getDisplayText gives a bracketed localized label.
 */
package com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl

import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMCombineMessageBody
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R
import unnamed.MessageTextStrategy
import unnamed.MsgStrategyKey
import unnamed.ResourceUtils

/** A combined (merged-forward) chat record: its title and summary; the merged messages are fetched when it is opened. */
class HXMsgStrategyCombine : MessageTextStrategy() {

    override val key: MsgStrategyKey
        get() = MsgStrategyKey(type = EMMessage.Type.COMBINE, customMsgEvent = null, recalled = false)

    override val msgType: MsgType
        get() = MsgType.COMBINE

    override fun getContent(msg: EMMessage): AbsContent {
        // The cast throws ClassCastException for any other body type, so only messages matching
        // the key may reach this method.
        val body = msg.body as EMCombineMessageBody
        return AbsContent.CombineContent(
            body.title.orEmpty(), body.summary.orEmpty(), body.compatibleText.orEmpty(), "", ""
        )
    }

    override fun getDisplayText(msg: EMMessage): String =
        "[" + ResourceUtils.getString(R.string.session_page_chat_history) + "]"
}
