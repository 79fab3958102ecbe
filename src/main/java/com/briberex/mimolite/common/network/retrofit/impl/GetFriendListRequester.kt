/*
 * Fetches the contact list, whose data groups friends under map keys, and flattens every group
 * into one list on the coroutine context given by CoroutineConfig.DefaultScope. It then hands that
 * list to the shared user data receiver when one is set. The caller still gets the original,
 * unflattened result, and failures are only logged.
 */
package com.briberex.mimolite.common.network.retrofit.impl

import com.briberex.mimolite.common.entity.http.response.GetFriendListResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.CoroutineConfig
import unnamed.MapFactory

class GetFriendListRequester : BaseHttpRequester<GetFriendListResponse>() {
    override fun getPath(): String = "/contacts/getContacts"

    override fun fillParams(params: HashMap<String, Any?>) {
    }

    override suspend fun request(): ApiResult<GetFriendListResponse> {
        return when (val result = super.request()) {
            is ApiResult.Success -> {
                val resp = result.response
                // Flatten the grouped contact map into a single list of friends
                val friendList = withContext(CoroutineConfig.DefaultScope) {
                    // Missing data, null groups and null friends are all skipped, so a response of
                    // {A: [f1, null], B: null} yields [f1].
                    val friendMap = resp.data ?: emptyMap()
                    val list = ArrayList<GetFriendListResponse.Friend?>()
                    friendMap.entries.forEach {
                        val friends = it.value ?: emptyList()
                        list.addAll(friends)
                    }
                    list.filterNotNull()
                }
                MapFactory.userDataReceiver?.submitUserData(friendList)
                AppLogger.info(getRequesterName(), "GetUserInfoRequester success")
                result
            }

            else -> {
                AppLogger.error(getRequesterName(), "GetUserInfoRequester error")
                result
            }
        }
    }
}
