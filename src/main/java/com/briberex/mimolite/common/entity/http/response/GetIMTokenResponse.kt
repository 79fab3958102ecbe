package com.briberex.mimolite.common.entity.http.response

import unnamed.mz4

class GetIMTokenResponse : BaseResponse() {
    var data: Data? = null

    class Data {
        /**
         * Bound to "access_token" and "expires_in"; expiresIn stays zero when the field is absent.
         */
        @mz4("access_token")
        var accessToken: String? = null
        @mz4("expires_in")
        var expiresIn: Int = 0
    }
}
