/*
 * Handles a zone change event by logging its tribe id and asking the view model to reload this
 * fragment's tribe detail, passing true.
 */
package com.briberex.mimolite.club.ui

import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.ValueEmitter

class TribeZoneCollector(private val fragment: TribeDetailFragment) : ValueEmitter<FlowEventType> {
        override suspend fun emit(value: FlowEventType) {
            // The cast throws for any other FlowEventType, so only TribeZoneChanged events may
            // reach this collector.
            val event = value as FlowEventType.TribeZoneChanged
            Logger2.i("TribeDetailFragment", "首页监听到 zone change it.tribeId = ${event.tribeId}")
            // The reload uses the fragment's own tribe id, not event.tribeId.
            fragment.getTribeViewModel().getTribeDetailMsg(fragment.getTribeId(), true)
        }
    }
