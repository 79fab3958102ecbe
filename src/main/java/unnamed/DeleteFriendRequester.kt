/*
 * Describes a delete request for a friend request, sent to the delFRequest contacts path. The
 * friend's uid is its single parameter.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class DeleteFriendRequester(val uid: String): BaseHttpRequester<BaseResponse>() {
    override fun getPath() = "/contacts/delFRequest"

    override fun fillParams(params: HashMap<String, Any?>) {
        // The uid from the constructor is sent under the key ouid.
        params["ouid"] = uid
    }
}
