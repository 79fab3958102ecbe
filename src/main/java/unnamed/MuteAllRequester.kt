package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** Mutes (or unmutes) every member of a group but its owner and managers. */
class MuteAllRequester(private val yxGroupId: String, private val isBan: Boolean) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String = "/imservice/v1/SetGroupBan"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["group_uniqid"] = yxGroupId
        map["is_ban"] = if (isBan) 1 else 0
    }
}
