/*
 * Handles DisconnectedEvent by logging its logout flag, and passes it to IMManager's logout
 * handling only when that flag is true.
 */
package unnamed

import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.entity.event.DisconnectedEvent
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event

class DisconnectedEventHandler : IMEventHandler() {
    override fun getEventType(): Class<out IMV2Event> = DisconnectedEvent::class.java

    override fun onEvent(event: IMV2Event) {
        super.onEvent(event)
        // The cast relies on dispatch by getEventType, because any other event type throws here.
        val disConnectEvent = event as DisconnectedEvent
        val logout = disConnectEvent.logout
        Logger2.info("DisconnectedHandler", "DisconnectedHandler logout=" + logout)
        if (logout) {
            IMManager.instance.onIMLogout()
        }
    }
}
