/*
 * Response whose data carries a channel id and token, Parcelable for passing between Android
 * components.
 */
package com.briberex.mimolite.common.entity.http.response.call

import android.os.Parcelable
import com.briberex.mimolite.common.entity.http.response.BaseResponse
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

class VOIPChannelResponse : BaseResponse() {
    var data: VOIPChannelData? = null
        private set

    @Parcelize
    class VOIPChannelData(
        @SerializedName("c_id")
        val channelId: String,
        val token: String
    ): Parcelable
}
