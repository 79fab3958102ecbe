/*
 * Describes the /club/sort request. Null tbMid or tbOmid values are sent as empty strings, never
 * as null parameters.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.SortTribeResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class SortTribeRequester(
    val tbMid: String?,
    val tbOmid: String?,
) : BaseHttpRequester<SortTribeResponse>() {
    override fun fillParams(params: HashMap<String, Any?>) {
        params["tb_mid"] = tbMid ?: ""
        params["tb_omid"] = tbOmid ?: ""
    }

    override fun getPath(): String = "/club/sort"
}
