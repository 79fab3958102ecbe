/*
 * Describes the club list request: it targets the /club/getClubList path and fills parameters with
 * page, plus community only when it is non-null and non-empty.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.TribeListResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class ClubListRequester : BaseHttpRequester<TribeListResponse>() {
    /**
     * The page parameter is always sent as the string "1".
     */
    val page = "1"
    val community: String? = null

    override fun getPath(): String {
        return "/club/getClubList"
    }

    override fun fillParams(originParams: HashMap<String, Any?>) {
        originParams["page"] = page
        community?.takeIf { it.isNotEmpty() }?.let {
            originParams["community"] = it
        }
    }
}
