/*
 * HTTP request for /club/create; the base requester takes the path from getPath and the body
 * fields from fillParams.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

import java.util.HashMap

class ClubCreateRequester(
    val avatar: String,
    val name: String,
    val description: String?,
    val clubType: String
) : BaseHttpRequester<BaseResponse>() {

    override fun getPath(): String = "/club/create"

    override fun fillParams(params: HashMap<String, Any?>) {

        params["avatar"] = avatar
        params["name"] = name
        // A null description is sent as an empty string, so desc is always present.
        params["desc"] = description ?: ""
        params["type"] = clubType

    }

}
