/*
 * Gathers the fields for creating a club channel into the request parameters sent to
 * /club/channel/create, with the reply read as a CreateRoomResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.CreateRoomResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import java.util.HashMap

class CreateRoomRequest constructor(
  val tbMid: String,
  val tbZid: String,
  val name: String,
  val icon: String,
  val dAppId: String,
  val isCustom: String,
  val type: String,
  val property:String?,
  val chain: String?,
  val coins: String?,
  val dappUrl: String?,
) : BaseHttpRequester<CreateRoomResponse>() {
  override fun getPath(): String {
    return "/club/channel/create"
  }

  override fun fillParams(params: HashMap<String, Any?>) {
    params.put("tb_mid",tbMid)
    params.put("tb_zid",tbZid)
    params.put("name",name)
    params.put("icon",icon)
    params.put("type",type)
    params.put("dapp_id",dAppId)
    // The room name is sent twice, as name and as dapp_name.
    params.put("dapp_name",name)
    // Nullable fields are sent as empty strings instead of null, so every key is always in the map
    // whatever the caller passes.
    params.put("dapp_url",dappUrl?:"")
    params.put("is_custom",isCustom)
    params.put("property",property?:"")
    params.put("chain",chain?:"")
    params.put("coins",coins?:"")
  }
}
