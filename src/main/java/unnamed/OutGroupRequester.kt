/*
 * Describes a request to the OutGroup endpoint. It sends the given group id as the group_uniqid
 * parameter and expects a BaseResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 *    desc   :群网络请求实例
 */
class OutGroupRequester(private val yxGroupId: String) : BaseHttpRequester<BaseResponse>() {
    override fun getPath(): String {
        return "/imservice/v1/OutGroup"
    }

    override fun fillParams(params: HashMap<String, Any?>) {
        params["group_uniqid"] = yxGroupId
    }

}
