/*
 * Requests DApp recommendations from /dapp/v1/cate, always asking for page 1 and category 100,
 * both passed as fixed strings.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.community.RecommDApps
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class DAppCategoryRequester : BaseHttpRequester<RecommDApps>() {
    override fun getPath(): String = "/dapp/v1/cate"
    override fun fillParams(map: HashMap<String, Any?>) {
        map["page"] = "1"
        map["category"] = "100"
    }
}
