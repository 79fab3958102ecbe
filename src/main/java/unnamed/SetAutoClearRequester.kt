package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** Sets how long the chat's messages live before they are cleared (seconds; 0 turns it off). */
class SetAutoClearRequester(private val conversationId: String, private val duration: Int) : BaseHttpRequester<BaseResponse>() {

    override fun getPath() = "/imservice/v1/SetAutoClear"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["chat_id"] = conversationId
        params["duration"] = duration
    }
}
