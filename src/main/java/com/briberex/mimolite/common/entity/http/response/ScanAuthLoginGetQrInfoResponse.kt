/*
 * Holds a QR scan status, a login flag and a token, all nullable, so an absent value differs from
 * 0.
 */
package com.briberex.mimolite.common.entity.http.response

class ScanAuthLoginGetQrInfoResponse : BaseResponse() {
    var data: Data? = null

    class Data {
        var qrcode_status: Int? = null
        var hasLogin: Int? = null
        var token: String? = null
    }
}
