/*
 * Wraps a message key and its version, read from the JSON keys KeyVersion and Key.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

class GetMsgKeyResponse(val data : Data) : BaseResponse() {

    class Data(
            @SerializedName("KeyVersion")
            val keyVersion : Int,

            @SerializedName("Key")
            val key : String,
    )
}
