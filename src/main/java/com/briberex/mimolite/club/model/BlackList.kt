/*
 * Gson-parsed page of BlackItem entries; list may be null, with paging fields.
 */
package com.briberex.mimolite.club.model

import com.google.gson.annotations.SerializedName

data class BlackList(
    @SerializedName("list") val list: List<BlackItem>?,
    @SerializedName("page") val page: String,
    @SerializedName("pages") val pages: Int,
)
