/*
 * Describes a request to /club/share that yields a GetQRCodeResponse, filling its parameters from
 * the constructor values.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.GetQRCodeResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class ShareQrCodeRequester(
        val type : String,
        val ownerUid : String,
        val targetMid : String?,
        val qrcodeType : Int?,
        val isFresh : Boolean) : BaseHttpRequester<GetQRCodeResponse>() {
        override fun getPath(): String = "/club/share"

        override fun fillParams(params: HashMap<String, Any?>) {
                params["type"] = type
                params["ouid"] = ownerUid
                // A null target or a null QR code type becomes an empty string; the key is still
                // sent.
                params["tb_mid"] = targetMid ?: ""
                params["qrcode_type"] = qrcodeType?.toString() ?: ""
                // The flag is sent as text: 1 for true and 0 for false.
                params["is_fresh"] = if(isFresh) "1" else "0"
        }
}
