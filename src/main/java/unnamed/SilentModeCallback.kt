/*
 * Resumes one suspended continuation from two callback styles. Call callbacks resume it with a
 * success Result of the response or a failure Result of the throwable. EMValueCallBack callbacks
 * log under HXPushInvoker and pass null, or the received map, to callOnCancellation.
 */
package unnamed

import com.hyphenate.EMValueCallBack

class SilentModeCallback(private val resumer: CancellableContinuation2<Any?>) : EMValueCallBack<Map<*, *>>, CallCallback {

    override fun onResponse(call: Call, response: Response2) {
        resumer.resumeWith(Result.success(response))
    }

    override fun onFailure(call: Call, t: Throwable) {
        resumer.resumeWith(Result.failure(t))
    }

    override fun onError(i: Int, s: String?) {
        logE("HXPushInvoker", "getSilentModeForConversations onError $i $s")
        resumer.callOnCancellation(null, null)
    }

    override fun onSuccess(o: Map<*, *>?) {
        logE("HXPushInvoker", "getSilentModeForConversations onSuccess $o")
        resumer.callOnCancellation(null, o)
    }
}
