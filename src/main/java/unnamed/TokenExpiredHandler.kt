/*
 * Handles TokenExpiredEvent from the IM layer. It runs the base handling, then tells the shared
 * IMManager instance that the IM login expired, with the reason "token expired".
 */
package unnamed

import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import com.briberex.mimolite.sdk.im.entity.event.TokenExpiredEvent

class TokenExpiredHandler : IMEventHandler() {

    override fun getEventType(): Class<out IMV2Event> {
        // This class only selects this event type.
        return TokenExpiredEvent::class.java
    }

    override fun onEvent(event: IMV2Event) {
        super.onEvent(event)
        val manager = IMManager.instance

        //登录过期
        manager.onIMLoginExpired("token expired")
    }
}
