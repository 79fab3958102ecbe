/*
 * Pairs a wallet string with a numeric chain code, and isEthChain tests that code against 2000000.
 */
package com.briberex.mimolite.common.entity.http.response.web3

import com.google.gson.annotations.SerializedName

data class UserWalletAddressModel(
    @SerializedName("Wallet")
    val wallet: String,
    @SerializedName("Chain")
    val chain: Int = 0,
) {

    fun isEthChain(): Boolean {
        return chain == 2000000
    }
}
