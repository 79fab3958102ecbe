/*
 * Sends an audit decision for the given tribe and ouid to /club/audit, with the result read as a
 * TribeJoinAgreeResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.TribeJoinAgreeResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class ClubAuditRequester(
    val tribeId: String,
    val ouid: String,
    val agree: Boolean
) : BaseHttpRequester<TribeJoinAgreeResponse>() {

    override fun fillParams(params: HashMap<String, Any?>) {
        params["tb_mid"] = tribeId
        params["ouid"] = ouid
        // The decision travels as text: agree true sends PASS and false sends REJECT.
        params["is_pass"] = if (agree) "PASS" else "REJECT"
    }

    override fun getPath(): String = "/club/audit"

}
