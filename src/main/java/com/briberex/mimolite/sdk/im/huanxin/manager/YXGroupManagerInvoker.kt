/*
 * Fetches base info for groups as a list, using the single-group requester for exactly one id and
 * the batch requester otherwise; a non-success result yields null.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetGroupBaseInfoRequester
import unnamed.AppLogger
import unnamed.GroupBaseInfoRequester
import unnamed.tryOrNull

class YXGroupManagerInvoker {
    suspend fun fetchGroup(groupIds: Array<String>): List<GroupBaseInfoResponse.Data>? {
        val groups = if (groupIds.size == 1) {
            val result = GetGroupBaseInfoRequester(groupIds.first()).request()
            if (result is ApiResult.Success) {
                // If reading data throws or gives null, a successful single-id call still returns
                // null, unlike the batch path.
                tryOrNull { result.value.data }?.let { listOf(it) }
            } else {
                null
            }
        } else {
            val result = GroupBaseInfoRequester(groupIds.toList()).request()
            if (result is ApiResult.Success) {
                // A successful batch call falls back to an empty list when data is missing or
                // reading it throws.
                tryOrNull { result.value.data ?: emptyList() } ?: emptyList()
            } else {
                null
            }
        }
        AppLogger.i(
            "YXGroupManager",
            "fetchUser ${groupIds.joinToString(",")} ${groups?.size}"
        )
        return groups
    }
}
