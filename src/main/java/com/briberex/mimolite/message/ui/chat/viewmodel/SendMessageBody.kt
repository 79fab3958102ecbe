/*
 * Hands off to suspendSendMessage with both flags unchanged, and suspends until that call returns.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.sdk.im.api.AbsMessage

internal suspend fun ConversationViewModel.sendMessageBody(message: AbsMessage, needAddToList: Boolean,needUpdateStatusAfterSend: Boolean){
    suspendSendMessage(message, needAddToList,needUpdateStatusAfterSend)
}
