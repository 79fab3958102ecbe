/*
 * Builds a request for a dynamic item. getPath and fillParams apply the same emptiness test to
 * tbMid, so the path and the body always change together.
 */
package unnamed

import android.text.TextUtils

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

import java.util.HashMap

/**
 * 删除动态 /dynamic/del；tbMid 不为空时请求 /dynamic/clubAct
 */

class DynamicActionRequester(
    val did:String,
    val duid:String,
    val tbMid:String?,
):BaseHttpRequester<BaseResponse>() {
    override fun getPath(): String {
        return if (TextUtils.isEmpty(tbMid)) {
            "/dynamic/del"
        } else {
            "/dynamic/clubAct"
        }
    }

    override fun fillParams(body: HashMap<String, Any?>) {
        body["did"]=did
        body["duid"]=duid
        // With tbMid null or empty, the body holds only did and duid. Otherwise opt is set to "0"
        // and tb_mid is added.
        if (!TextUtils.isEmpty(tbMid)) {
            body["opt"]="0"
            // tbMid cannot be null here, because TextUtils.isEmpty is true for null.
            body["tb_mid"]=tbMid!!
        }
    }
}
