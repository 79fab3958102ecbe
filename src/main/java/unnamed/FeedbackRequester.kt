/*
 * Fills the parameters for the /main/data/feedback request. The type is always sent, converted to
 * a string, while desc, email and media are each added only when they are neither null nor empty,
 * so a blank field never appears as a key.
 */
package unnamed

import android.text.TextUtils
import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

internal class FeedbackRequester(
    private val type: Int,
    private val desc: String?,
    private val email: String?,
    private val media: String?
) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String {
        return "/main/data/feedback"
    }

    override fun fillParams(map: HashMap<String, Any?>) {
        map.put("type", type.toString())
        // TextUtils.isEmpty is also true for null, so the !! below cannot throw.
        if (!TextUtils.isEmpty(desc)) {
            map.put("desc", desc!!)
        }
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email!!)
        }
        if (!TextUtils.isEmpty(media)) {
            map.put("media", media!!)
        }
    }
}
