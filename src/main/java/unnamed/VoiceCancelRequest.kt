/*
 * A request to /imservice/v1/VoiceCancel whose only parameter, c_id, carries the callId given at
 * construction; its response is typed as BaseResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class VoiceCancelRequest(val callId: String): BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String {
        return "/imservice/v1/VoiceCancel"
    }

    override fun fillParams(params: HashMap<String, Any?>) {
        params["c_id"] = callId
    }
}
