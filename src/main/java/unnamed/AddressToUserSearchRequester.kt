package unnamed

import com.briberex.mimolite.common.entity.http.response.web3.AddressToUserSearchResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** The user who owns wallet [address] on chain [chainCode], with the transfer limit. */
class AddressToUserSearchRequester(private val address: String, private val chainCode: String) :
    BaseHttpRequester<AddressToUserSearchResponse>() {

    override fun getPath() = "/user/searchByAddress"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["address"] = address
        params["chain"] = chainCode
    }
}
