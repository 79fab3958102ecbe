/*
 * Builds the request that sets the caller's group nickname: getPath names the endpoint and
 * fillParams adds the two form fields.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** Sets the caller's own name in a group. */
class SetMyNameRequest(private val yxGroupId: String, private val myName: String) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String = "/imservice/v1/SetGroupNick"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["group_uniqid"] = yxGroupId
        // myName is sent as given; nothing here trims it or checks its length.
        map["gnick"] = myName
    }
}
