/*
 * An HTTP request to /club/getChannelVisited for one tribe and its DApp ids, with a fixed size of
 * 1000.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.RecentEnterResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class RecentEnterRequest(private val tribeId: String, private val dAppIds: List<String>) : BaseHttpRequester<RecentEnterResponse>() {
    private val size = 1000
    override fun fillParams(params: HashMap<String, Any?>) {
        params.put("tb_mid", tribeId)
        // The ids are joined with commas, so [a, b] becomes "a,b" and an empty list becomes "".
        params.put("dapp_id", dAppIds.joinToString(","))
        params.put("size", size.toString())
    }

    override fun getPath(): String {
        return "/club/getChannelVisited"
    }
}
