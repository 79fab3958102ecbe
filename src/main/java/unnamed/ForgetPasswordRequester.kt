/*
 * Describes a request to the /user/forget path. The constructor values are kept in properties, and
 * fillParams later copies them into the given map under the keys openudid, pwd, opwd and
 * email_code, plus a fixed user_type.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class ForgetPasswordRequester(openudid: String,pwd: String,opwd: String,email_code: String) :
    BaseHttpRequester<BaseResponse>() {
    val openUdid = openudid
    val password = pwd
    val oldPassword = opwd
    val emailCode = email_code

    override fun getPath(): String = "/user/forget"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["user_type"] = "10"
        map["openudid"] = openUdid
        map["pwd"] = password
        map["opwd"] = oldPassword
        map["email_code"] = emailCode
    }
}
