/*
 * Requests the current hot keywords from a fixed server path, with no request parameters, since
 * fillParams adds none.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.community.HotKeywordListResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** The current hot search keywords, most searched first. */
class HotKeywordRequester : BaseHttpRequester<HotKeywordListResponse>() {

    override fun getPath(): String = "/search/v1/HotKeyword"

    override fun fillParams(params: HashMap<String, Any?>) {
    }
}
