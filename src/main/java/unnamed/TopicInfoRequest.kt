package unnamed

import com.briberex.mimolite.common.entity.http.response.community.TopicInfoResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** The full topic did posted by duid, with the caller's praise and collect state. */
class TopicInfoRequest(val did: String, val duid: String) : BaseHttpRequester<TopicInfoResponse>() {

    override fun getPath(): String = "/dynamic/info"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["did"] = did
        params["duid"] = duid
    }
}
