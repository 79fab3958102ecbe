/*
 * Handles ConnectedEvent from the IM event stream. onEvent only passes the event on to the base
 * handler.
 */
package unnamed

import com.briberex.mimolite.sdk.im.entity.event.ConnectedEvent
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event

class ConnectedEventHandler : IMEventHandler() {
    override fun getEventType(): Class<out IMV2Event> = ConnectedEvent::class.java

    override fun onEvent(event: IMV2Event) {
        super.onEvent(event)
    }
}
