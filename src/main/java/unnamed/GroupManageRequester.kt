/*
 * Posts a group management change to /imservice/v1/SetGroupManage, sending the operation type, the
 * group's unique id and the target user's id.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class GroupManageRequester(
    val operateType: String,
    val groupId: String,
    val userId: String
) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String = "/imservice/v1/SetGroupManage"


    override fun fillParams(map: HashMap<String, Any?>) {
        map["type"] = operateType
        map["group_uniqid"] = groupId
        map["manage_id"] = userId
    }
}
