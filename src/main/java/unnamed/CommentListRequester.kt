/*
 * Fills the request parameters for the /dynamic/commentList request, storing each value as a
 * string, with page and hotComment converted from Int.
 */
package unnamed

import android.text.TextUtils
import com.briberex.mimolite.common.entity.http.response.community.CommentListResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class CommentListRequester(
    val page: Int, val did: String, val hotComment: Int,  val duid: String, val gcid: String?
) : BaseHttpRequester<CommentListResponse>() {

    public override fun fillParams(map: HashMap<String, Any?>) {
        map["page"] = page.toString()
        // gcid is sent only when it is neither null nor empty; otherwise the key is left out of
        // the map.
        if (!TextUtils.isEmpty(gcid))
            map["gcid"] = gcid!!
        map["did"] = did
        map["duid"] = duid
        map["hotcomment"] = hotComment.toString()
    }

    public override fun getPath(): String = "/dynamic/commentList"
}
