/*
 * Carries a code and its expire_time; each stays null when missing.
 */
package com.briberex.mimolite.common.entity.http.response

class GetQRCodeResponse : BaseResponse() {
    var data : Data? = null

    class Data{
        val code : String? = null
        val expire_time : Long? = null
    }
}
