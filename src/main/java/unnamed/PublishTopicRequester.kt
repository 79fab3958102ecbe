/*
 * Builds the /dynamic/publish request for a community topic; type and imgType are always sent, and
 * each optional field is added only when non-empty.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.community.TopicSubmitResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * 社区话题发布-文意&图片&背景图片
 */
class PublishTopicRequester(
    val title: String?,
    val text: String?,
    val tbMids: String?,
    val imgType: Int,
    val media: String?,
    val did: String?,
    val duid: String?
) : BaseHttpRequester<TopicSubmitResponse>() {

    override fun getPath(): String = "/dynamic/publish"

    /**
     * Fixed at 0, so every publish sends type "0".
     */
    val type = 0

    override fun fillParams(params: HashMap<String, Any?>) {
        params["type"] = type.toString()
        //所有值都是字符串
        if (!title.isNullOrEmpty()) {
            params.put("title", title)
        }

        if (!text.isNullOrEmpty()) {
            params.put("text", text)
        }

        // Sent unconditionally, e.g. 2 becomes "2".
        params.put("imgType", imgType.toString())

        if (!tbMids.isNullOrEmpty()) {
            params.put("tb_mids", tbMids)
        }
        if (!media.isNullOrEmpty()) {
            params.put("media", media)
        }
        if (!did.isNullOrEmpty()) {
            params.put("did", did)
        }
        if (!duid.isNullOrEmpty()) {
            params.put("duid", duid)
        }
    }
}
