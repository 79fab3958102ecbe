/*
 * Response whose data carries a token; the payload is Parcelable so it can be passed through
 * Intents or Bundles.
 */
package com.briberex.mimolite.common.entity.http.response.call

import android.os.Parcelable
import com.briberex.mimolite.common.entity.http.response.BaseResponse
import kotlinx.parcelize.Parcelize

class JoinChannelResponse : BaseResponse() {
    var data: JoinChannelData? = null
        private set

    @Parcelize
    class JoinChannelData(val token: String) : Parcelable
}
