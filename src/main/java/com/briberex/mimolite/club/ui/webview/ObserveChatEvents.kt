/*
 * Suspends while it feeds every chat event from the shared event manager into a FlowEventCollector
 * for this fragment.
 */
package com.briberex.mimolite.club.ui.webview

import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType

internal suspend fun DAppFragment.observeChatEvents() {
    FlowEventManager.getInstance().observeEvents(FlowEventType.ChatEvent::class.java).collect(
        FlowEventCollector(this)
    )
}
