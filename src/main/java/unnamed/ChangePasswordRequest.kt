/*
 * Builds the parameter map for a password-change call to /user/setUser, whose reply is read as a
 * BaseResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class ChangePasswordRequest constructor(
  val pwd: String,
  val newPwd: String,
  val oldPwd: String
) : BaseHttpRequester<BaseResponse>() {
  /**
   * The fixed cmd_code goes into the same map as the three password fields; npwd carries newPwd
   * and opwd carries oldPwd.
   */
  override fun fillParams(params: HashMap<String, Any?>) {
    params["cmd_code"] = "1000004"
    params["pwd"] = pwd
    params["npwd"] = newPwd
    params["opwd"] = oldPwd

  }

  override fun getPath(): String {
    return "/user/setUser"
  }

}
