/*
 * Collects friend-request events from the shared FlowEventManager into a FriendTipCollector;
 * observe suspends for as long as collection runs.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType

class FriendTipObserver(private val fragment: ConversationFragment) {
    suspend fun observe() {
        FlowEventManager.instance
            .observeEvents(FlowEventType.FriendRequestEvent::class.java)
            .collect(FriendTipCollector(fragment))
    }
}
