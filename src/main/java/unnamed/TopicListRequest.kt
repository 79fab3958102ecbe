package unnamed

import com.briberex.mimolite.common.entity.http.response.community.TopicListResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * One page of topics: a tribe's feed (tribeId), the recommended feed (isRecommend 1), a user's
 * posts (ouid) or their collection (collect true).
 */
class TopicListRequest(
    val page: Int,
    val tribeId: String?,
    val isRecommend: Int,
    val type: Int,
    val entrance: Int,
    val ouid: String?,
    val collect: Boolean?
) : BaseHttpRequester<TopicListResponse>() {

    override fun getPath(): String = "/dynamic/list"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["page"] = page.toString()
        if (!tribeId.isNullOrEmpty()) {
            params["tb_mid"] = tribeId
        }
        params["is_recommend"] = isRecommend.toString()
        params["type"] = type.toString()
        params["entrance"] = entrance.toString()
        if (!ouid.isNullOrEmpty()) {
            params["ouid"] = ouid
        }
        if (collect == true) {
            params["collect"] = "1"
        }
    }
}
