/*
 * Large emotion with id, URL, width and height; Gson reads the id from emoji_id, and Parcelize
 * makes it Parcelable.
 */
package com.briberex.mimolite.common.entity.http.response.emotion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class LargeEmotionBean(
    @SerializedName("emoji_id")
    val emojiId: String = "",
    val url: String,
    val width: Int,
    val height: Int
) : Parcelable
