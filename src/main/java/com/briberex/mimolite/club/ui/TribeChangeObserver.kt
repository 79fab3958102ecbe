/*
 * Watches the tribe-change state flow while the fragment is at least STARTED. A type-3 change for
 * this fragment's tribe is handled locally, and then a type-1 change for the same tribe is posted.
 * Other types and other tribes are only logged.
 */
package com.briberex.mimolite.club.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType
import unnamed.AppLogger
import kotlinx.coroutines.flow.StateFlow

/**
 * 社团变更事件观察者
 */
suspend fun TribeDetailFragment.observeTribeChange(tribeChange: StateFlow<Any>) {
    // Collection stops when the fragment drops below STARTED and starts again when it returns, and
    // the StateFlow then re-emits its current value.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        tribeChange.collect { event ->
            if (event is FlowEventType.TribeChange) {
                (event).run {
                    val tid = this.tribeId
                    val t = this.type
                    AppLogger.log("TribeDetailFragment", "observeTribeEvent: 接收到部落event: tribeId $tid, type $t")
                    if (tribeId == getTribeId()
                        && t == 3
                    ) {
                        handleTribeChange(getTribeId())
                        FlowEventManager.Companion.getInstance().postEvent(FlowEventType.TribeChange(getTribeId(), 1))
                    }
                }
            }
        }
    }
}
