/*
 * Subscribes to TribeZoneChanged events from FlowEventManager and hands each one to a
 * TribeZoneCollector, which reloads this fragment's tribe detail.
 */
package com.briberex.mimolite.club.ui

import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType

suspend fun TribeDetailFragment.collectZoneChanges() {
        val collector = TribeZoneCollector(this)
        FlowEventManager.instance.observeEvents(FlowEventType.TribeZoneChanged::class.java)
            .collect { collector.emit(it) }
    }
