/*
 * Top-level shortcuts to the IM API. One gives a conversation title without remarks,
 * tribe-prefixed like notification titles. The other gives the API's user manager, read again on
 * each access.
 */
package com.briberex.mimolite.message.ext

import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.constant.ConversationType
import unnamed.UserInfoManager

suspend fun suspendGetConversationTitle(
    type: ConversationType,
    conversationId: String
) = IMManager.instance.api.suspendGetConversationTitle(
    type,
    conversationId,
    useRemark = false
).toFinalNotificationTitle(conversationId)

val userManager: UserInfoManager
    get() = IMManager.instance.api.userManager()
