/*
 * Builds a request to /dynamic/collect whose reply is read as a plain BaseResponse, with its
 * parameters taken from the constructor.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 *收藏/取消收藏
 */
class CollectDynamicRequest(private val topicId: String, private val dUid:String, private val isDelete:Boolean) : BaseHttpRequester<BaseResponse>() {
    /**
     * All three values are fixed at construction, so each instance always sends the same
     * parameters.
     */
    override fun fillParams(params: HashMap<String, Any?>) {
        params["did"] = topicId
        params["duid"] = dUid
        params["is_del"] = if(isDelete) "0" else "1"
    }

    override fun getPath(): String {
        return "/dynamic/collect"
    }
}
