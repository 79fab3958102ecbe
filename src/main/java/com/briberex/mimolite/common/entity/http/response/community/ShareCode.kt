package com.briberex.mimolite.common.entity.http.response.community

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 社交好友QRcode相关信息
 */
@Parcelize
data class ShareCode(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("expire_time")
    val expireTime: Long? = null,
    @SerializedName("code_type")
    val codeType: Int? = null
) : Parcelable
