/*
 * Describes a request to /imservice/v1/VoiceAccept. fillParams places the channel id from the
 * constructor into the map under the key c_id.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.call.JoinChannelResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class VoiceAcceptRequester(channelId: String) : BaseHttpRequester<JoinChannelResponse>() {
    val channelId = channelId
    override fun getPath() = "/imservice/v1/VoiceAccept"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["c_id"] = channelId
    }
}
