/*
 * Bridges the Hyphenate callback of a silent-mode update to a coroutine. Success resumes cont with
 * true and any error resumes it with false, after the outcome is logged.
 * HxPushInvoker.setSilentMode suspends on it.
 */
package unnamed

import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMSilentModeResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SilentModeCallback(private val cont: CancellableContinuation<Boolean>): EMValueCallBack<EMSilentModeResult> {

    override fun onSuccess(value: EMSilentModeResult?) {
        AppLogger.log("HXPushInvoker", "setSilentModeForConversation onSuccess $value")
        cont.resume(true)
    }

    override fun onError(error: Int, errorMsg: String?) {
        AppLogger.log("HXPushInvoker", "setSilentModeForConversation onError $error $errorMsg")
        cont.resume(false)
    }

}
