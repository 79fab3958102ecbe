package unnamed

import com.briberex.mimolite.common.entity.http.response.community.PraiseListResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** One page of the users who praised topic did (or, with cid, one of its comments). */
class PraiseListRequest(
    val page: Int,
    val did: String,
    val duid: String,
    val cid: String?
) : BaseHttpRequester<PraiseListResponse>() {

    override fun getPath(): String = "/dynamic/praiseList"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["page"] = page.toString()
        params["did"] = did
        params["duid"] = duid
        if (!cid.isNullOrEmpty()) {
            params["cid"] = cid
        }
    }
}
