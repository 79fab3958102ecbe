package unnamed

import com.briberex.mimolite.common.entity.http.response.GetIMTokenResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * Asks the server for the signed-in user's IM access token and its expiry (seconds since epoch).
 */
class GetIMTokenRequester : BaseHttpRequester<GetIMTokenResponse>() {

    override fun getPath() = "/imservice/v1/GetUserImToken"

    override fun fillParams(params: HashMap<String, Any?>) {
    }
}
