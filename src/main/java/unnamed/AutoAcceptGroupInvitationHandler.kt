/*
 * Reacts to events reporting that a group invitation was accepted automatically, re-syncing that
 * group's timed history-clearing state from the server.
 */
package unnamed

import com.briberex.mimolite.message.manager.AutoClearHistoryTimerHelper
import com.briberex.mimolite.sdk.im.entity.event.AutoAcceptInvitationFromGroupEvent
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event

/**
 * 对加群记录进行计时清除
 */
class AutoAcceptGroupInvitationHandler : IMEventHandler() {
    override fun getEventType(): Class<out IMV2Event> = AutoAcceptInvitationFromGroupEvent::class.java

    override fun onEvent(event: IMV2Event) {
        super.onEvent(event)
        // Events of any other type are ignored without throwing.
        val e = event as? AutoAcceptInvitationFromGroupEvent ?: return
        AutoClearHistoryTimerHelper.instance.alignAutoClearStateFromServer(e.groupId)
    }
}
