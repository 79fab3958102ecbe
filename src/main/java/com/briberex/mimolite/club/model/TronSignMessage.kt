/*
 * Holds a sign request's method name and untyped params, as Gson maps them.
 */
package com.briberex.mimolite.club.model

import com.google.gson.annotations.SerializedName

data class TronSignMessage(
    @SerializedName("method") val method: String,
    @SerializedName("params") val params: Any?
)
