package unnamed

import com.briberex.mimolite.common.entity.http.response.CreateDAppResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

/**
 * Creates a custom app (DApp) of a tribe, or edits it when [dAppId] names an existing one; the
 * answer carries the app as saved.
 */
class CreateDAppRequest(
    val logo: String,
    val name: String,
    val desc: String,
    val url: String,
    val dAppId: String,
    val tribeId: String,
    val mapId: String,
    val fullScreen: Boolean
) : BaseHttpRequester<CreateDAppResponse>() {

    override fun getPath(): String = "/club/dapp/create"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["dapp_logo"] = logo
        params["dapp_name"] = name
        params["dapp_desc"] = desc
        params["dapp_url"] = url
        params["id"] = dAppId
        params["tb_mid"] = tribeId
        params["map_id"] = mapId
        params["full_screen"] = if (fullScreen) "1" else "0"
    }

    suspend fun execute(): ApiResult<CreateDAppResponse> = request()
}
