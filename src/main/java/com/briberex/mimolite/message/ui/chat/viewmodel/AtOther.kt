/*
 * Looks up the sender's latest nickname in CoroutineConfig.DefaultScope and, when one is found,
 * logs it and sends an AtMentionEvent carrying the sender id and the autoAddAtSymbol flag.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.sdk.im.api.AbsMessage
import kotlinx.coroutines.withContext
import unnamed.CoroutineConfig
import unnamed.AppLogger
import unnamed.AtMentionEvent

suspend fun ConversationViewModel.atOther(dstMsg: AbsMessage, autoAddAtSymbol: Boolean) {
    val atNickname = withContext(CoroutineConfig.DefaultScope) { atOtherAtName(dstMsg) }
    // An empty name sends no event and logs nothing.
    if (atNickname.isNotEmpty()) {
        AppLogger.log("ConversationViewModel", "atNickname=$atNickname")
        sendEvent(AtMentionEvent(dstMsg.from, atNickname, autoAddAtSymbol))
    }
}
