/*
 * Routes each conversation-reset event from the event manager to a ConversationResetCollector
 * bound to this fragment.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.common.manager.event.FlowEventManager

import unnamed.FlowEventType

internal suspend fun ConversationFragment.observeResetEvents() {
    FlowEventManager.instance
        .observeEvents(FlowEventType.ConversationReset::class.java)
        .collect(ConversationResetCollector(this))
}
