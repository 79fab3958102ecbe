/*
 * Requests an email verification code from /user/sendVerificationCode, sending uuid, openudid and
 * scene as parameters.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.SendEmailVerifyCodeResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class SendEmailCodeRequester(val uuid: String, val openUDid: String, val scene: Int) :
    BaseHttpRequester<SendEmailVerifyCodeResponse>() {
    override fun getPath(): String = "/user/sendVerificationCode"

    override fun fillParams(params: HashMap<String, Any?>) {
        params!!.run {
            put("uuid", uuid)
            put("openudid", openUDid)
            // The scene is sent as a string, so 2 becomes "2".
            put("scene", scene.toString())
        }
    }
}
