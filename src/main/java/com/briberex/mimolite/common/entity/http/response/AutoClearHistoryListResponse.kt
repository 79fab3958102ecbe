/*
 * Reply listing conversations, each with a chat id and two integer settings that default to 0.
 */
package com.briberex.mimolite.common.entity.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

class AutoClearHistoryListResponse : BaseResponse() {
    @SerialName("data")
    var data: List<AutoClearConversationModel>? = null
        private set

    @Keep
    class AutoClearConversationModel(
        @SerializedName("chat_id") @SerialName("chat_id") val conversationId: String?,
        @SerialName("setTime") val setTime: Int = 0,
        @SerialName("duration") val duration: Int = 0
    )
}
