/*
 * Supplies BaseHttpRequester with the hang-up endpoint's path and its form parameters.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** Ends the connected call on channel [callId] with [targetId]. */
class VoiceHangupRequest(private val callId: String, private val targetId: String?) : BaseHttpRequester<BaseResponse>() {

    override fun getPath() = "/imservice/v1/VoiceHangup"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["c_id"] = callId
        // to_uid is left out entirely when targetId is null, not sent empty.
        targetId?.let { params["to_uid"] = it }
    }
}
