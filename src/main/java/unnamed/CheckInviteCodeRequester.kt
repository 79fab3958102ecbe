package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * Asks whether an invite code exists; the server answers success (iRet 1) only for a valid code.
 */
class CheckInviteCodeRequester(val inviteCode: String) : BaseHttpRequester<BaseResponse>() {

    override fun fillParams(params: HashMap<String, Any?>) {
        params["invite_code"] = inviteCode
    }

    override fun getPath(): String = "/user/checkInviteCode"
}
