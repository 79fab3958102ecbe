package com.briberex.mimolite.message.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.FlowEventType

/** The chat's conversation events: an auto-clear time set (by either side) for this chat shows in its input bar. */
class EventCollector(private val fragment: ConversationFragment) : FlowCollector<FlowEventType.ConversationEvent> {
    override suspend fun emit(value: FlowEventType.ConversationEvent) {
        val id = fragment.conversationArgs?.conversationId
        when (value) {
            is FlowEventType.AutoClear -> if (value.conversationId == id) fragment.autoClearDuration(value.duration)
            is FlowEventType.AutoClearChanged -> if (value.conversationId == id) fragment.autoClearDuration(value.duration)
        }
    }
}
