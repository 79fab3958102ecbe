package unnamed

import com.briberex.mimolite.common.entity.http.response.GroupMemberSortResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * The members of one IM group, grouped under the first letter of their names (the "@" picker's list). The sources
 * name no path for it; it sits beside "/imservice/v1/GetGroupInfo" and takes the group as that one does ("map_id").
 */
class GroupMemberRequester(private val groupId: String) : BaseHttpRequester<GroupMemberSortResponse>() {
    override fun fillParams(params: HashMap<String, Any?>) {
        params["map_id"] = groupId
    }

    override fun getPath(): String = "/imservice/v1/GetGroupMembers"
}
