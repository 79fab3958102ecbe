/*
 * Supplies the path /dynamic/statistics and a single parameter, tb_mid set to the tribe id, to
 * BaseHttpRequester, typed for the community statistics response.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.community.TribeCommunityStatisticsResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class TribeStatisticsRequester(val tribeId: String) : BaseHttpRequester<TribeCommunityStatisticsResponse>() {
    override fun getPath(): String = "/dynamic/statistics"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["tb_mid"] = tribeId
    }
}
