/*
 * Describes a request for one transaction: a fixed endpoint path, the txid parameter, and
 * OneTransferResponse as the response type.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.web3.OneTransferResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class OneTransferRequester(@JvmField val txid: String) : BaseHttpRequester<OneTransferResponse>() {

    override fun getPath(): String = "/web3proxy/getOneTransaction"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["txid"] = txid
    }
}
