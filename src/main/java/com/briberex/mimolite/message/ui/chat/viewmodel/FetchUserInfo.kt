/*
 * Requests a user's profile for the given id and returns the API result unchanged.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetUserInfoRequester

internal suspend fun ConversationViewModel.fetchUserInfo(userId: String): ApiResult<UserInfoResponse> {
    // The field string is passed as fixed, comma-separated text.
    return GetUserInfoRequester(userId, "fans,focus,address").request()
}
