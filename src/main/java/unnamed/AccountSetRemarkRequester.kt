/*
 * Sends a user's remark to /user/setUser: fillParams puts the target uid and the remark text, plus
 * a fixed command code, into the parameter map.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.SetRemarkResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class AccountSetRemarkRequester(val uid: String, val remark: String) :
    BaseHttpRequester<SetRemarkResponse>() {

    override fun fillParams(map: HashMap<String, Any?>) {
        map["cmd_code"] = "1000008"
        map["ouid"] = uid
        map["remarks"] = remark
    }

    override fun getPath(): String = "/user/setUser"
}
