/*
 * Describes a voice-reject HTTP call on the /imservice/v1/VoiceReject path, sending the channel id
 * as parameter c_id and expecting a BaseResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

import java.util.HashMap

class VoiceRejectRequester(val channelId: String) :
    BaseHttpRequester<BaseResponse>() {

    override fun fillParams(map: HashMap<String, Any?>) {
        map["c_id"] = channelId
    }

    override fun getPath(): String {
        return "/imservice/v1/VoiceReject"
    }
}
