/*
 * Sends a contact's ouid to /contacts/setContactFan with type 1 when isFan is true and 2
 * otherwise, read back as an AddFriendResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.AddFriendResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class SetContactFanRequester(
    val isFan: Boolean,
    val uid: String,
) : BaseHttpRequester<AddFriendResponse>() {
    override fun fillParams(params: HashMap<String, Any?>) {
        params["type"] = if (isFan) "1" else "2"
        params["ouid"] = uid
    }

    override fun getPath() = "/contacts/setContactFan"
}
