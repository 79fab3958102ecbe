package com.briberex.mimolite.common.entity.http.response

import unnamed.mz4

/**
 * Unlike the other responses, data is a required constructor value rather than a nullable
 * property.
 */
class GetMsgKeyResponse(val data : Data) : BaseResponse() {

    /**
     * Bound to the capitalized JSON names "KeyVersion" and "Key".
     */
    class Data(
            @mz4("KeyVersion")
            val keyVersion : Int,

            @mz4("Key")
            val key : String,
    )
}
