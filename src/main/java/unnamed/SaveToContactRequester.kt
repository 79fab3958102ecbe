package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** Saves a group to (or takes it off) the caller's contacts. */
class SaveToContactRequester(private val yxGroupId: String, private val state: Boolean) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String = "/imservice/v1/SetGroupBookmark"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["group_uniqid"] = yxGroupId
        map["bookmark"] = if (state) "1" else "0"
    }
}
