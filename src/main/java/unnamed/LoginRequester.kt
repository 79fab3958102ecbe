package unnamed

import android.util.Patterns
import com.briberex.mimolite.common.entity.http.response.LoginInfoResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

/**
 * Login API
 */
class LoginRequester( // Login ID
    val account: String, val password: String,
    val userType: String, // Login Email code
    val verifyCode: String, // Referral code
    val inviteCode: String,
    val onlyCheck: Boolean,
) : BaseHttpRequester<LoginInfoResponse>() {

    override fun fillParams(params: HashMap<String, Any?>) {
        val start = System.currentTimeMillis()
        val openudid = account
        // If the Account is an Email and the login password is not empty, it is considered to be logging in by mail
        val loginByEmail: Boolean = openudid.isNotEmpty()
                && Patterns.EMAIL_ADDRESS.matcher(openudid).matches() && password.isNotEmpty()
        var logPwd: String = password
        //mail
        val scene = "1"
        if (loginByEmail) {
            params["email_code"] = verifyCode // Email verification code
            params["scene"] = scene
            params["opwd"] = logPwd
        }
        AppLogger.debug(
            "LoginRequester",
            "spent " + (System.currentTimeMillis() - start)
        )
        // Always true, so the branch below depends on the password alone.
        val isLoginIndex: Boolean = true
        params["only_check"] = if (onlyCheck) "1" else "0"
        params["pwd"] = logPwd

        // With a password, only_check and opwd are dropped, so the onlyCheck flag is sent only
        // when the password is empty.
        if (isLoginIndex && logPwd.isNotEmpty()) {
            params["pwd"] = logPwd
            params.remove("only_check")
            params.remove("opwd")
        }
        // These are set last, so they overwrite any earlier entries under the same keys.
        params["openudid"] = openudid
        params["user_type"] = userType
        params["invite_code"] = inviteCode
        params["api"] = "a_1680591588"
        params["user_id"] = "0"
        params["sessid"] = "asvssfdadsf"
    }

    override fun getPath(): String {
        return "/user/loginIndex"
    }
}
