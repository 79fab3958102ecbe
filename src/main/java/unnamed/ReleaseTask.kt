package unnamed

import io.agora.rtc2.RtcEngine

/**
 * Runs on the main thread after a call: destroys the RTC engine of the finished call. [reason]
 * is logged (1 = normal release).
 */
class ReleaseTask(private val reason: Int) : Runnable {
    override fun run() {
        Logger2.info("ReleaseTask", "release engine reason=$reason")
        RtcEngine.destroy()
    }
}
