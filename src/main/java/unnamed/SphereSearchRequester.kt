/*
 * Describes a request to the search path that sends the numeric type, converted to a string, and
 * the keyword as parameters.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.community.SphereSearchResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class SphereSearchRequester(val type: Int, val keyword: String) :
    BaseHttpRequester<SphereSearchResponse>() {

    override fun getPath(): String = "/search/v1/Search"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["type"] = "$type"
        map["keyword"] = keyword
    }
}
