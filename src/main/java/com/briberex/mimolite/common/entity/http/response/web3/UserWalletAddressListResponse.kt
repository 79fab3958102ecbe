/*
 * Wraps a user's wallet addresses and finds the first one that isEthChain accepts.
 */
package com.briberex.mimolite.common.entity.http.response.web3

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class UserWalletAddressListResponse(val data: List<UserWalletAddressModel>?) : BaseResponse() {

    /**
     * Returns null when data is null or no entry matches.
     */
    fun findEthChain(): String? {
        data?.forEach { addr ->
            if (addr.isEthChain()) {
                return addr.wallet
            }
        }
        return null
    }
}
