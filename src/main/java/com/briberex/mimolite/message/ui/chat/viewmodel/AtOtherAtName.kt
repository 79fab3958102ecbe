/*
 * Asks the user manager for the sender's latest nickname in the message's conversation, passing
 * the sender's custom name when present, and turns a null result into an empty string.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.sdk.im.api.AbsMessage

internal suspend fun ConversationViewModel.atOtherAtName(dstMsg: AbsMessage): String {
    return userManager.getLatestNickName(
        dstMsg.from,
        dstMsg.conversationId,
        dstMsg.userCustomInfo?.customName
    ).orEmpty()
}
