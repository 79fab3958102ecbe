/*
 * Suspends while collecting conversation events from the shared event manager, handing each one to
 * an EventCollector bound to this fragment.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType

internal suspend fun ConversationFragment.observeConversationEvents() {
    FlowEventManager.instance.observeEvents(FlowEventType.ConversationEvent::class.java).collect(
        EventCollector(this)
    )
}
