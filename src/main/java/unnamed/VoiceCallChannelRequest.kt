/*
 * Builds the parameters for /imservice/v1/VoiceCall. im_id and type are always sent, with type as
 * its decimal string, and each optional id is added only when non-empty.
 */
package unnamed

import android.text.TextUtils
import com.briberex.mimolite.common.entity.http.response.call.VOIPChannelResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class VoiceCallChannelRequest(
    private val imId: String,
    private val ouid: String?,
    private val tbMid: String?,
    private val type: Int,
    private val tbZid: String?,
    private val tbCid: String?
) :
    BaseHttpRequester<VOIPChannelResponse>() {

    override fun getPath(): String {
        return "/imservice/v1/VoiceCall"
    }

    override fun fillParams(parameter: HashMap<String, Any?>) {
        parameter["im_id"] = imId
        parameter["type"] = type.toString()
        // TextUtils.isEmpty treats null and zero-length alike, so either one omits the key instead
        // of sending it blank.
        if (!TextUtils.isEmpty(ouid)) {
            parameter["ouid"] = ouid!!
        }
        if (!TextUtils.isEmpty(tbMid)) {
            parameter["tb_mid"] = tbMid!!
        }
        if (!TextUtils.isEmpty(tbZid)) {
            parameter["tb_zid"] = tbZid!!
        }
        if (!TextUtils.isEmpty(tbCid)) {
            parameter["tb_cid"] = tbCid!!
        }
    }
}
