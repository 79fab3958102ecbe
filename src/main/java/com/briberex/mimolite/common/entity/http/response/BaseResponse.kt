/*
 * Shared reply status: isSuccess is true only when iRet is 1, so the default 0 reads as failure.
 */
package com.briberex.mimolite.common.entity.http.response

import kotlinx.serialization.SerialName

open class BaseResponse {
    @SerialName("iRet")
    var iRet: Int = 0

    @SerialName("sMsg")
    var sMsg: String? = null

    val isSuccess: Boolean
        get() = iRet == 1
}
