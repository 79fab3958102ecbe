/*
 * Describes a request to /club/zone/sort carrying a tb_mid and a sort value.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class ZoneSortRequester(private val tbMid: String?, private val sort: String?) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String {
        return "/club/zone/sort"
    }

    override fun fillParams(map: HashMap<String, Any?>) {
        map.let {
            // Null arguments are sent as empty strings, so both keys are always present in the
            // map.
            it["tb_mid"] = tbMid ?: ""
            it["sort"] = sort ?: ""
        }
    }

}
