package unnamed

import com.briberex.mimolite.common.entity.http.response.web3.GetChainsResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** The chains the app supports (code, id, name, RPC hosts, tokens); no parameters. */
class GetChainsRequester : BaseHttpRequester<GetChainsResponse>() {
    override fun getPath(): String = "/web3proxy/getChains"

    override fun fillParams(params: HashMap<String, Any?>) {
    }
}
