/*
 * Supplies the path and parameters for an HTTP request to /dynamic/focus for one ouid; isFocus is
 * inverted into is_del, so true sends "0" and false sends "1".
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class FocusRequester(val ouid: String, val isFocus: Boolean) :
    BaseHttpRequester<BaseResponse>() {

    override fun fillParams(params: HashMap<String, Any?>) {
        params["ouid"] = ouid
        params["is_del"] = if (isFocus) "0" else "1"
    }

    override fun getPath(): String {
        return "/dynamic/focus"
    }


}
