/*
 * Requests base info for several groups in one HTTP call to a fixed path, sending all the ids in a
 * single map_id parameter.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoBatchResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class GroupBaseInfoRequester constructor(private val groupIds: List<String>) :
    BaseHttpRequester<GroupBaseInfoBatchResponse>() {

    override fun getPath() = "/main/group/index-v1"

    override fun fillParams(params: HashMap<String, Any?>) {
        // Ids a, b and c are sent as the single string a,b,c.
        params["map_id"] = groupIds.joinToString(",")
    }
}
