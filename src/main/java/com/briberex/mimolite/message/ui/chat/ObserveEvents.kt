/*
 * In private chats, redraws the message list when a message-update event names a message in it,
 * then folds that message into methodMap.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.common.manager.event.FlowEventManager

import unnamed.FlowEventType

internal suspend fun ConversationFragment.observeEvents() {
    FlowEventManager.instance
        .observeEvents(FlowEventType.MessageUpdate::class.java)
        .collect { event ->
            if (conversationArgs?.chatType != UIChatType.Private.instance) return@collect
            if (dataManager.indexOfMsg(event.msg_id) < 0) return@collect
            dataManager.redrawAllItems()
            // An empty methodMap is left as it is, and autoClearDuration is not called.
            if (methodMap.isEmpty()) return@collect
            methodMap = methodMap updateMsg event.message
            autoClearDuration(0)
        }
}
