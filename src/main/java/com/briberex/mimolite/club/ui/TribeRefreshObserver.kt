/*
 * Each tribe-refresh event reloads this tribe's detail through the view model with true; the
 * event's own contents are never read.
 */
package com.briberex.mimolite.club.ui

import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType

/**
 * 观察全局刷新社团详情事件
 */
suspend fun TribeDetailFragment.observeTribeRefresh() {
    FlowEventManager.Companion.getInstance()
        .observeEvents(FlowEventType.TribeRefresh::class.java)
        .collect {
            getTribeViewModel().getTribeDetailMsg(getTribeId(), true)
        }
}
