/*
 * Search request to /club/clubSearch that sends keywords unchanged as its only parameter and
 * parses the reply as SearchTribeByCodeResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.SearchTribeByCodeResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class TribeSearchRequest(val keywords: String) : BaseHttpRequester<SearchTribeByCodeResponse>() {

    override fun getPath() = "/club/clubSearch"

    override fun fillParams(param: HashMap<String, Any?>) {
        param["keywords"] = keywords
    }
}
