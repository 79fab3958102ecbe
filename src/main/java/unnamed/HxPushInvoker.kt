/*
 * Turns the Hyphenate push manager's callbacks for conversation silent modes into suspend
 * functions. setSilentMode suspends until SilentModeCallback resumes it with true or false.
 * getSilentModeForConversations resumes with the settings map, or with null on error. Server
 * errors therefore come back as false or null, not as exceptions.
 */
package unnamed

import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMPushManager
import com.hyphenate.chat.EMSilentModeParam
import com.hyphenate.chat.EMSilentModeResult
import com.hyphenate.EMValueCallBack
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class HxPushInvoker(
    private val pushManager: EMPushManager
) {
    /**
     * Returns true when the server accepts param for conversation s of the given type, and false
     * when it reports an error.
     */
    suspend fun setSilentMode(
        s: String,
        type: EMConversation.EMConversationType,
        param: EMSilentModeParam
    ) = suspendCancellableCoroutine<Boolean> { cont ->
        AppLogger.log("HXPushInvoker", "setSilentModeForConversation $s $type $param")
        // The callback logs the outcome before it resumes cont.
        val cb = SilentModeCallback(cont)
        pushManager.setSilentModeForConversation(s, type, param, cb)
    }

    /** The server's silent-mode settings of [conversations] by id; null when the fetch fails. */
    suspend fun getSilentModeForConversations(conversations: List<EMConversation>) =
        suspendCancellableCoroutine<Map<String, EMSilentModeResult>?> { cont ->
            pushManager.getSilentModeForConversations(conversations, object : EMValueCallBack<Map<String, EMSilentModeResult>> {
                override fun onSuccess(value: Map<String, EMSilentModeResult>?) {
                    AppLogger.log("HXPushInvoker", "getSilentModeForConversations onSuccess $value")
                    cont.resume(value)
                }

                override fun onError(error: Int, errorMsg: String?) {
                    AppLogger.log("HXPushInvoker", "getSilentModeForConversations onError $error $errorMsg")
                    // An error yields null, the same as a successful fetch that returns no map.
                    cont.resume(null)
                }
            })
        }

}
