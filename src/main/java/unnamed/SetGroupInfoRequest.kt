/*
 * Request to SetGroupInfo that chooses a type code from which of name and desc are non-empty.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.SetRemarkResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * 简述: 修改群聊名字/简介
 */
class SetGroupInfoRequest(
        val yxGroupId: String,
        val name: String?,
        val desc: String?
) : BaseHttpRequester<SetRemarkResponse>() {

    override fun getPath() = "/imservice/v1/SetGroupInfo"

    override fun fillParams(map: HashMap<String, Any?>) {
        map["group_uniqid"] = yxGroupId

        // With name "A" and desc "B" the type is "0" and both are sent. With only the name, the
        // type is "1". With only the desc, it is "2". If both are null or empty, only group_uniqid
        // is sent, with no type.
        if (name.isNullOrEmpty().not() && desc.isNullOrEmpty().not()) {
            map["type"] = "0"
            map["name"] = name!!
            map["desc"] = desc!!
        } else if (name.isNullOrEmpty().not()) {
            map["type"] = "1"
            map["name"] = name!!
        } else if (desc.isNullOrEmpty().not()) {
            map["type"] = "2"
            map["desc"] = desc!!
        }
    }

}
