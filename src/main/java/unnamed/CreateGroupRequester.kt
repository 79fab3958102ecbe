/*
 * Request for the /imservice/v1/CreateGroup endpoint. Its single parameter, friend_id, carries
 * every friend id in one string.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.CreateGroupResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class CreateGroupRequester(
    val friends: List<String>
) : BaseHttpRequester<CreateGroupResponse>() {

    override fun getPath(): String {
        return "/imservice/v1/CreateGroup"
    }

    override fun fillParams(params: HashMap<String, Any?>) {
        val ids = StringBuilder()
        for ((index, item) in friends.withIndex()) {
            // A comma goes before every item except the first, so [a, b, c] gives "a,b,c" and an
            // empty list gives "".
            if (index > 0) {
                ids.append(",")
            }
            ids.append(item)
        }
        params["friend_id"] = ids.toString()
    }
}
