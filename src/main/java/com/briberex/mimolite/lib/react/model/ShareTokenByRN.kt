/*
 * Token and chain details that JS sends for sharing a token: contract, token name and icon, and
 * chain name, code and icon, all declared as non-null strings.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ShareTokenByRN(
    @SerializedName("contract") val contract: String,
    @SerializedName("tokenName") val tokenName: String,
    @SerializedName("tokenIcon") val tokenIcon: String,
    @SerializedName("chainName") val chainName: String,
    @SerializedName("chainCode") val chainCode: String,
    @SerializedName("chainIcon") val chainIcon: String
)
