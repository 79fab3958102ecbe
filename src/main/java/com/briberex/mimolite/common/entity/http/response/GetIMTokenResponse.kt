/*
 * Carries a token and its lifetime, read from the JSON keys access_token and expires_in; expiresIn
 * stays 0 when that key is absent.
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

class GetIMTokenResponse : BaseResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("access_token")
        var accessToken: String? = null
        @SerializedName("expires_in")
        var expiresIn: Int = 0
    }
}
