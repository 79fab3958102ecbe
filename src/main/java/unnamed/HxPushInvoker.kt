package unnamed

import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMPushManager
import com.hyphenate.chat.EMSilentModeParam
import kotlinx.coroutines.suspendCancellableCoroutine

class HxPushInvoker(
    private val pushManager: EMPushManager
) {
    /**
     * Suspends until the callback reports; resumes true on success, false on error, never
     * throwing.
     */
    suspend fun setSilentMode(
        s: String,
        type: EMConversation.EMConversationType,
        param: EMSilentModeParam
    ) = suspendCancellableCoroutine<Boolean> { cont ->
        AppLogger.log("HXPushInvoker", "setSilentModeForConversation $s $type $param")
        // The callback holds the continuation and resumes it once.
        val cb = SilentModeCallback(cont)
        pushManager.setSilentModeForConversation(s, type, param, cb)
    }

}
