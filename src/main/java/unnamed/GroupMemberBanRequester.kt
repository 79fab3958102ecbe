package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** Mutes one group member ("1") or lifts the mute ("2"); the owner or a manager asks. */
class GroupMemberBanRequester(
    private val mapId: String,
    private val state: String?,
    private val oUid: String
) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String = "/imservice/v1/SetGroupMemberBan"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["group_uniqid"] = mapId
        map["type"] = state
        map["ouid"] = oUid
    }
}
