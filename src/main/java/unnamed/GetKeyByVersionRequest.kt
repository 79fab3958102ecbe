/*
 * Requests the message key for mapId, sending the current user as sender_id and an optional
 * key_version.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.GetMsgKeyResponse
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class GetKeyByVersionRequest(val mapId: String
) : BaseHttpRequester<GetMsgKeyResponse>() {

    /**
     * Set this before the request fills its params; when it is null, key_version is left out.
     */
    var keyVersion: String? = null

    override fun getPath(): String {
        return "/imservice/v1/getKeyByVersion"
    }

    override fun fillParams(map: HashMap<String, Any?>) {
        keyVersion?.let {
            map.put("key_version", it)
        }
        val sendId =
            PersonalUserInfoManager.instance.userInfo.value.userId ?: ""
        map.put("sender_id", sendId)
        map.put("map_id", mapId)
    }
}
