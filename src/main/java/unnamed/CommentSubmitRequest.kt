/*
 * Builds the parameters for a comment submission to /dynamic/comment. Topic and user ids are
 * always sent and discover becomes "1" or "0". Text, images, tb_mid and is_del are added only when
 * present.
 */
package unnamed

import android.text.TextUtils
import com.briberex.mimolite.common.entity.http.response.community.CommentSubmitResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * 评论接口
 */
class CommentSubmitRequest(
    private val topicId: String,
    private val dUid: String,
    private val id: String?,
    private val discover: Boolean,
    private val text: String?,
    private val imgs: String?,
    private val tbMid: String?,
    private val isDel: Int?
) :
    BaseHttpRequester<CommentSubmitResponse>() {

    override fun getPath(): String {
        return "/dynamic/comment"
    }


    override fun fillParams(parameter: HashMap<String, Any?>) {
        parameter["did"] = topicId
        parameter["duid"] = dUid
        // A null or empty id is sent as "0", so the id key is always present.
        if (TextUtils.isEmpty(id)) {
            parameter["id"] = "0"
        } else {
            parameter["id"] = id!!
        }

        parameter["discover"] = if (discover) "1" else "0"

        if (!TextUtils.isEmpty(text)) {
            parameter["text"] = text!!
        }
        if (!TextUtils.isEmpty(imgs)) {
            parameter["imgs"] = imgs!!
        }
        if (!TextUtils.isEmpty(tbMid)) {
            parameter["tb_mid"] = tbMid!!
        }
        // is_del is sent whenever it is non-null, including 0. The string fields differ: they are
        // skipped when empty.
        isDel?.let {
            parameter["is_del"] = it.toString()
        }
    }
}
