/*
 * Describes a request to /imservice/v1/InGroup for one group and a list of user ids.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class InGroupRequester(
    private val yxGroupId: String, private val users: List<String>
) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String {
        return "/imservice/v1/InGroup"
    }

    override fun fillParams(map: HashMap<String, Any?>) {
        map.let {
            it["group_uniqid"] = yxGroupId
            // The users go out as one comma-joined string, so ["a","b"] becomes "a,b" and an empty
            // list sends "".
            it["ouid"] = users.joinToString(separator = ",")
        }
    }

}
