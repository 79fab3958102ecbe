package unnamed

import com.briberex.mimolite.common.entity.http.response.GetAddFriendRequestResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

/** One page of the friend requests this account received (with the unread mark). */
class AddFriendRequestRequester(
    val page: Int,
    val pageSize: Int,
) : BaseHttpRequester<GetAddFriendRequestResponse>() {
    override fun fillParams(params: HashMap<String, Any?>) {
        params["page"] = page
        params["pageSize"] = pageSize
    }

    override fun getPath() = "/contacts/getFRequest"
}
