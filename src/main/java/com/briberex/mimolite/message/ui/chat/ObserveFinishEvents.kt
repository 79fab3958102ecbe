/*
 * Suspends while collecting finish-page events from the shared event manager; each one finishes
 * the host activity through FinishEventCollector.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType

internal suspend fun ConversationFragment.observeFinishEvents() {
    FlowEventManager.instance.observeEvents(FlowEventType.FinishPage::class.java).collect(
        FinishEventCollector(this)
    )
}
