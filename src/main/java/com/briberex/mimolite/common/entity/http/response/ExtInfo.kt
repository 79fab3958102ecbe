/*
 * Holds one pair of strings read from the JSON keys "key" and "val".
 */
package com.briberex.mimolite.common.entity.http.response

import com.google.gson.annotations.SerializedName

class ExtInfo(
    @SerializedName("key")
    val extKey: String,
    @SerializedName("val")
    val extValue: String,
)
