/*
 * Wraps one transfer record: token, chain, sender and recipient, status and state, transaction id,
 * amounts and fee, timestamps, and the recipient's profile.
 */
package com.briberex.mimolite.common.entity.http.response.web3

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class OneTransferResponse : BaseResponse() {
    val data: OneTransferModel? = null

    class OneTransferModel {
        /**
         * Defaults apply whenever the JSON omits a field: type starts at 1, every other number at
         * zero and every string empty.
         */
        var type = 1
        var token: String = ""
        var name: String = ""
        var chain: Int = 0
        var from: String = ""
        var to: String = ""
        var status: Int = 0
        var state: Int = 0
        var txId: String = ""
        var nonce: Int = 0
        var address: String = ""
        var logo: String = ""
        var unit: Double = 0.0
        var amount: Double = 0.0
        var gasSymbol: String = ""
        var fee: Double = 0.0
        var timeStamp: Int = 0
        var blockTimeStamp: Int = 0
        var toUserId: String = ""
        var toNick: String = ""
        var toAvatar: String = ""
    }
}
