/*
 * Parcelable page of recommended DApp entries; unlike the other paged responses, pages is a
 * nullable string.
 */
package com.briberex.mimolite.common.entity.http.response.community

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DAppData(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("pages") val pages: String? = null,
    @SerializedName("results") val results: List<RecommDAppsList> = listOf()
) : Parcelable
