package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** Ends the signed-in session on the server. */
class LogOutRequester : BaseHttpRequester<BaseResponse>() {
    override fun fillParams(params: HashMap<String, Any?>) {}

    override fun getPath(): String = "/user/logout"
}
