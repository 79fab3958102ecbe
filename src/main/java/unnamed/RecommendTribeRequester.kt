/*
 * Request to "/club/getRecommend" that sends the page number and, only when it is present, the tag
 * id.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.RecommendTribeResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class RecommendTribeRequester(
    private val page: String,
    private val tagId: String?
) : BaseHttpRequester<RecommendTribeResponse>() {

    override fun fillParams(jsonObject: HashMap<String, Any?>) {
        jsonObject["page"] = page
        // A null or empty tagId leaves the tag_id key out entirely.
        if (!tagId.isNullOrEmpty()) {
            jsonObject["tag_id"] = tagId
        }
    }

    override fun getPath(): String = "/club/getRecommend"
}
