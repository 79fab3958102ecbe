/*
 * Builds a GetUserInfoRequester for the user id and returns its result as is.
 * getUserStrangeMsgConfig calls it inside CoroutineConfig.DefaultScope.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetUserInfoRequester

internal suspend fun ConversationViewModel.userStrangeRequest(userId: String): ApiResult<UserInfoResponse> {
    val requester = GetUserInfoRequester(userId)
    return requester.request()
}
