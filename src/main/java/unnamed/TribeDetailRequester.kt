/*
 * Requests tribe details from the club info path, sending the tribe id as tb_mid.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.TribeDetailResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

import java.util.HashMap

class TribeDetailRequester(@JvmField val tribeId: String?) :
  BaseHttpRequester<TribeDetailResponse>() {
  override fun fillParams(params: HashMap<String, Any?>) {
    // A null id is sent as an empty string, not left out.
    params["tb_mid"] = tribeId ?: ""
  }

  override fun getPath() = "/club/getClubInfo"
}
