package unnamed

import com.briberex.mimolite.common.entity.http.response.LoginInfoResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * Re-reads the stored session's login info (user id, session, profile) on an automatic login.
 */
class LoginInfoRequester : BaseHttpRequester<LoginInfoResponse>() {

    override fun getPath() = "/user/loginIndex"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["user_id"] = ConfigPreference.getString3("user_id")
        params["sessid"] = ConfigPreference.getString3("sessid")
    }
}
