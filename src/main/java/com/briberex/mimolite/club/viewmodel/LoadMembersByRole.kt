/*
 * Loads one page of role members and posts the wrapped result to pageRoleMemberLiveData, then may
 * start a separate member-count fetch.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import kotlinx.coroutines.launch

internal suspend fun TribeMemberManagerViewModel.loadMembersByRoleId(page: Int, tMid: String, roleId: String, nick: String, exRole: String) {
    val result = requestCatching { requestMemberPage(page, tMid, roleId, nick, exRole) }
    // The page is posted first, so observers get it no matter how the count fetch goes, and
    // postValue can be called from any thread.
    pageRoleMemberLiveData.postValue(result)

    // 仅当 roleId 为 "0" 且请求成功时，额外处理成员数
    if (result is ApiResult.Success && roleId == "0") {
        // 使用 viewModelScope 启动，不阻塞主流程
        viewModelScope.launch {
            handleMemberCountFetch(result)
        }
    }
}
