/*
 * Collects tribe-info update events. Each one sets the view model's community name from the event
 * and then refreshes the conversation list.
 */
package com.briberex.mimolite.club.ui

import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType

/**
 * 社团基本信息更新事件观察者
 */
suspend fun TribeDetailFragment.observeTribeInfoUpdate() {
    FlowEventManager.Companion.getInstance()
        .observeEvents(FlowEventType.TribeInfoUpdate::class.java)
        .collect { event ->
            if (event is FlowEventType.TribeInfoUpdate) {
                getTribeViewModel().communityNameObservable.value = event.tribeName
                getTribeViewModel().refreshConversationList()
            }
        }
}
