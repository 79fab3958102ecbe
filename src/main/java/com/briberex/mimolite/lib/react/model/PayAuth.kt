package com.briberex.mimolite.lib.react.model

import com.google.gson.annotations.SerializedName

/** A payment the wallet asks the user to authorise: what for, how much of which currency. */
data class PayAuth(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("currency") val currency: String? = null
)
