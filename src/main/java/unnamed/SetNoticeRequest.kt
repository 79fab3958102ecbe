/*
 * Builds the request that sets one group's notice: getPath names the endpoint and fillParams adds
 * the group id and the notice text.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** Sets a group's notice (an empty one clears it). */
class SetNoticeRequest(private val yxGroupId: String, private val notice: String) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String = "/imservice/v1/SetGroupNotice"

    override fun fillParams(map: HashMap<String, Any?>) {
        // group_uniqid is the same key the other group requesters use for yxGroupId.
        map["group_uniqid"] = yxGroupId
        map["group_notice"] = notice
    }
}
