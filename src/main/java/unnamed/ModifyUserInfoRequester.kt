package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * Sets the profile filled in after registering (nickname, sex, avatar URL) through the shared user
 * update path; "1000001" is the user-info command there.
 */
class ModifyUserInfoRequester(
    val nick: String,
    val sex: String,
    val avatar: String,
) : BaseHttpRequester<BaseResponse>() {

    override fun fillParams(params: HashMap<String, Any?>) {
        params["cmd_code"] = "1000001"
        params["nick"] = nick
        params["sex"] = sex
        params["avatar"] = avatar
    }

    override fun getPath(): String = "/user/setUser"
}
