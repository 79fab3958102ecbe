/*
 * Sends the given uid as ouid and the opt value unchanged to /contacts/setBlack, expecting a plain
 * BaseResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class SetBlackRequester(val uid: String, val opt: String) : BaseHttpRequester<BaseResponse>() {
    override fun fillParams(params: HashMap<String, Any?>) {
        params["ouid"] = uid
        params["opt"] = opt
    }

    override fun getPath(): String = "/contacts/setBlack"
}
