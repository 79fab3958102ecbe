package unnamed

import com.briberex.mimolite.common.entity.http.response.LoginInfoResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * One-key sign-up: the server creates a fresh account for this device and answers with its login
 * info (user id, session, user type), like a login.
 */
class OneKeySignUpRequester : BaseHttpRequester<LoginInfoResponse>() {

    override fun fillParams(params: HashMap<String, Any?>) {
        // The device id tells the server which install asks, so a repeated tap finds the same account.
        params["uuid"] = runCatching { DeviceIdentity.getDeviceUUID().toString() }.getOrDefault("")
        params["user_id"] = "0"
    }

    override fun getPath(): String = "/user/oneKeySignUp"
}
