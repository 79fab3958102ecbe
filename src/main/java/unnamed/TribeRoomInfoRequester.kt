/*
 * Requests base info for one channel of a tribe, sending the three ids as request parameters.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.TribeRoomBaseInfoResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class TribeRoomInfoRequester(//社群id
    private val tribeId: String,
    //社群分组id
    private val tribeGroupId: String,
    //社群房间id
    private val tribeRoomId: String,
) : BaseHttpRequester<TribeRoomBaseInfoResponse>() {

    override fun getPath(): String = "/club/getChannelInfo"

    /**
     * Each constructor id goes under its own key. All three are always sent, because none of them
     * can be null.
     */
    override fun fillParams(params: HashMap<String, Any?>) {
        params["tb_mid"] = tribeId
        params["tb_zid"] = tribeGroupId
        params["tb_cid"] = tribeRoomId
    }


}
