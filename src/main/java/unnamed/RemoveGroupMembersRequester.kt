package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * Takes members out of a group: the group's OutGroup call (which, without members, is the caller
 * leaving) with the members to remove, sent as InGroup sends the members it adds.
 */
class RemoveGroupMembersRequester(
    private val yxGroupId: String, private val users: List<String>
) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String {
        return "/imservice/v1/OutGroup"
    }

    override fun fillParams(map: HashMap<String, Any?>) {
        map["group_uniqid"] = yxGroupId
        map["ouid"] = users.joinToString(separator = ",")
    }
}
