package unnamed

import com.briberex.mimolite.message.manager.CallFloatManager

/** Drops the incoming-call float that still waits to be shown, once the call ended. */
class DismissCallFloatTask : Runnable {
    override fun run() {
        CallFloatManager.instance.pendingContent = null
    }
}
