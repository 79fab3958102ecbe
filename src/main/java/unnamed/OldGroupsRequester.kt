package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import com.google.gson.annotations.SerializedName

/** The user's groups from before tribes: each old group's map id and the tribe it now belongs to. */
class OldGroupsRequester : BaseHttpRequester<OldGroupsRequester.Response>() {

    override fun getPath() = "/imservice/v1/GetOldGroups"

    override fun fillParams(params: HashMap<String, Any?>) {
    }

    class Response : BaseResponse() {
        var data: List<Group>? = null
    }

    class Group {
        @SerializedName("map_id")
        var mapId: String? = null

        @SerializedName("tb_mid")
        var tbMid: Int? = null
    }
}
