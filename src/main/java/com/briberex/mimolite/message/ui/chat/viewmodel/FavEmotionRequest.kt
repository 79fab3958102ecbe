/*
 * Sends a collect request for the given emotion id, with null as the second argument, and returns
 * the network result unchanged to the caller.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.CollectEmojiRequester

internal suspend fun ConversationViewModel.favEmotionRequest(emotionId: String): ApiResult<BaseResponse> {
    val repository = largeEmotionRepository
    return CollectEmojiRequester(emotionId, null).request()
}
