/*
 * Builds a registration request for the /user/loginIndex path, turning the constructor's account,
 * password, user type and optional codes into parameters for
 * BaseHttpRequester<AccountRegisterResponse>.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.AccountRegisterResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class AccountRegisterRequester(
    val account: String,
    val password: String,
    val userType: String,
    val emailCode: String?,
    val inviteCode: String?
) : BaseHttpRequester<AccountRegisterResponse>() {

    override fun getPath(): String = "/user/loginIndex"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["openudid"] = account
        map["pwd"] = password
        map["opwd"] = password
        map["user_type"] = userType
        // A null email or invite code is sent as an empty string, so both keys are always present
        // in the map.
        map["email_code"] = emailCode ?: ""
        map["invite_code"] = inviteCode ?: ""
    }
}
