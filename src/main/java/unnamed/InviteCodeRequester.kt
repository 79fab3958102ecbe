/*
 * Requests an invite code from /userups/getInviteCode, read as an InviteCodeResponse. fillParams
 * adds no entries to the request body map.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.InviteCodeResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class InviteCodeRequester : BaseHttpRequester<InviteCodeResponse>(){
    override fun getPath(): String {
        return "/userups/getInviteCode"
    }

    override fun fillParams(requestBody: HashMap<String, Any?>) {
    }
}
