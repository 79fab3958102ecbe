package com.briberex.mimolite.club.ui

import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType

suspend fun TribeDetailFragment.collectZoneChanges() {
        FlowEventManager.instance.observeEvents(FlowEventType.TribeZoneChanged::class.java)
            .collect(TribeZoneCollector(this))
    }
