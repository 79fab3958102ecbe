/*
 * Posts a channel ordering to the club channel sort path.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * 话题排序接口
 */
class ChannelSortRequest(val tbMid: String?, val sortArr: String?) :
    BaseHttpRequester<BaseResponse>() {
    override fun getPath(): String {
        return "/club/channel/sort"
    }

    override fun fillParams(params: HashMap<String, Any?>) {
        // A null tbMid or sortArr is sent as an empty string, so both keys are always present.
        params["tb_mid"] = tbMid ?: ""
        params["sort_arr"] = sortArr ?: ""
    }
}
