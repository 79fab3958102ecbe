/*
 * Builds the request sent to /dynamic/praise. fillParams always puts did, duid and is_del, and
 * adds cid and tb_mid only when they are non-null and non-empty. The isDelete flag picks the
 * is_del value, so one request type covers both adding and removing a praise.
 */
package unnamed

import android.text.TextUtils
import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class PraiseRequest(
    val topicId: String,
    val dUid: String,
    val commentId: String?,
    val tbMid: String?,
    val isDelete: Boolean
): BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String {
        return "/dynamic/praise"
    }

    override fun fillParams(params: HashMap<String, Any?>) {
        params["did"] = topicId
        params["duid"] = dUid
        // A null or empty commentId leaves the cid key out entirely rather than sending an empty
        // value.
        commentId?.let {
            if (!TextUtils.isEmpty(it)) {
                params["cid"] = it
            }
        }

        tbMid?.let {
            if (!TextUtils.isEmpty(it)) {
                params["tb_mid"] = it
            }
        }

        // isDelete sends "1", and a normal praise sends "0".
        params["is_del"] = if (isDelete) {
            "1"
        } else {
            "0"
        }
    }
}
