/*
 * Runnable that acts on target by kind: kind 0 calls o(false) on a PanelSwitchLayout, and any
 * other kind force-releases a TimedWakeLock still held on timeout.
 */
package unnamed

import android.util.Log
import com.effective.android.panel.view.PanelSwitchLayout

class DelayedAction2(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when(kind) {
            0 -> (target as PanelSwitchLayout).o(false)
            else -> {
                val wakeLock = target as TimedWakeLock
                // The held check and the release run under the wake lock's own lock, so they
                // happen together.
                synchronized(wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.clearHolds()
                        // If it is still held after clearHolds, holdCount is set to 1 before
                        // releaseLock.
                        if (wakeLock.isHeld()) {
                            wakeLock.holdCount = 1
                            wakeLock.releaseLock()
                        }
                    }
                }
            }
        }
    }
}
