/*
 * Base for handlers of one IM event class. onEvent logs each event under the subclass's simple
 * name, which the final toString fixes, so overrides must call super to keep that log.
 */
package unnamed

import androidx.annotation.CallSuper
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event

abstract class IMEventHandler {

    abstract fun getEventType(): Class<out IMV2Event>

    @CallSuper
    open fun onEvent(event: IMV2Event) {
        Logger2.log(this.toString(), "onEvent $event")
    }

    final override fun toString(): String {
        return javaClass.simpleName
    }
}
