package unnamed

import com.briberex.mimolite.common.entity.http.response.GetMyGroupsResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** The groups the user is in, grouped under the first letter of their names. */
class GetMyGroupsRequester : BaseHttpRequester<GetMyGroupsResponse>() {

    override fun getPath(): String {
        return "/imservice/v1/GetMyGroups"
    }

    override fun fillParams(map: HashMap<String, Any?>) {
    }
}
