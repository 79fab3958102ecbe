/*
 * Requester for an OldGroupResponse from a fixed endpoint path; fillParams adds no parameters to
 * the map.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.OldGroupResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class OldGroupRequester: BaseHttpRequester<OldGroupResponse>() {
    override fun getPath(): String {
        return "/imservice/v1/GetUserOldGroup"
    }

    override fun fillParams(map: java.util.HashMap<String, Any?>) {

    }
}
