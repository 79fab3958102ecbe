package unnamed

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Posted when the server says the session is no longer valid (iRet -100 / -101): forgets the stored
 * session and opens login as a new task. [attempt] is logged.
 */
class RetryRunnable(private val attempt: Int) : Runnable {
    override fun run() {
        Logger2.i("RetryRunnable", "session invalid, back to login (attempt $attempt)")
        ConfigPreference.remove("sessid", false)
        ARouter.getInstance().build("/login/LoginActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
