/*
 * Describes one HTTP call to /user/AuthorizationLogin, sending token, qrcode_id and status; status
 * goes as its decimal string (1 becomes "1"), and token may be null.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class AuthorizationLoginRequester(
    val token: String?,
    val qrcodeId: String,
    val status: Int,
) : BaseHttpRequester<BaseResponse>() {
    override fun fillParams(params: HashMap<String, Any?>) {
        params.put("token", token)
        params.put("qrcode_id", qrcodeId)
        params.put("status", status.toString())
    }

    override fun getPath(): String {
        return "/user/AuthorizationLogin"
    }
}
