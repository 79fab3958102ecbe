/*
 * For group chats only, reads the conversation's Dnd setting and rewrites a remindType of 2 as
 * DndParam(1). Other chat types, other values and a missing setting are left alone.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.message.ui.chat.UIChatType
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.DndParam

internal suspend fun ConversationViewModel.migrateDndNone2atStep() {
    val arg = args
    if (arg.chatType == UIChatType.Group) {
        val status: DndParam? = iMApi.getConversationDnd(
            conversationId
        )
        if (status?.remindType == 2) {
            iMApi.setConversationDnd(
                ConversationType.GROUP, conversationId, DndParam(
                    1
                )
            )
        }
    }

}
