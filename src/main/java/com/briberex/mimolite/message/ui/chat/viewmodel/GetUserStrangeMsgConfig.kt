/*
 * Fetches a user's info in viewModelScope and copies the first entry's strange_msg setting into
 * mutableIntLiveData, which observers then read as the user's current value.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.CoroutineConfig

internal fun ConversationViewModel.getUserStrangeMsgConfig(userId: String) {
    viewModelScope.launch {
        when (val ret = withContext(CoroutineConfig.DefaultScope) {
            userStrangeRequest(userId)
        }) {
            is ApiResult.Success<*> -> {
                // The cast expects a successful result to hold a UserInfoResponse. An empty or
                // null list leaves the live data unchanged, while an entry with no userConf sets
                // it to null.
                val data: UserInfoResponse.Data? =
                    ((ret.data) as UserInfoResponse).data?.firstOrNull()
                // 列表为空时保持原值
                data?.let { mutableIntLiveData.value = it.userConf?.strange_msg }
            }
            else -> {}
        }
    }
}
