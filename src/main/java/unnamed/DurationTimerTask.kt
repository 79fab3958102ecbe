package unnamed

import com.briberex.mimolite.message.manager.CallManager
import java.util.TimerTask

/** Counts the connected call's seconds, once a second. */
class DurationTimerTask(private val callManager: CallManager) : TimerTask() {
    override fun run() {
        callManager.durationSeconds++
    }
}
