/*
 * Request to the /user/GetQrLoginInfo path whose response is parsed as
 * ScanAuthLoginGetQrInfoResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.ScanAuthLoginGetQrInfoResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class QrLoginInfoRequest(val qrcodeId: String) : BaseHttpRequester<ScanAuthLoginGetQrInfoResponse>() {

    override fun getPath() = "/user/GetQrLoginInfo"

    override fun fillParams(param: HashMap<String, Any?>) {
        // The scanned code id is sent unchanged as the only parameter.
        param["qrcode_id"] = qrcodeId
    }
}
