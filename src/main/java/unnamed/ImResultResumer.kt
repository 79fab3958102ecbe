/*
 * Connects the IM callback style to coroutines by resuming a suspended continuation with the
 * action result when the event arrives.
 */
package unnamed

import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.briberex.mimolite.sdk.im.entity.sdk.IMActionResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ImResultResumer(
    private val continuation: Continuation<IMActionResult>
) : IMV2Callback<IMActionResult> {
    override fun onEvent(event: IMActionResult) {
        continuation.resume(event)
    }
}
