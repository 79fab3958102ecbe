/*
 * Looks up a fixed set of basic profile fields for a batch of users. On success it submits the
 * returned data to the shared user data receiver when one is set. The result is returned unchanged
 * whether it succeeded or failed, and only the log line differs.
 */
package com.briberex.mimolite.common.network.retrofit.impl

import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import unnamed.AppLogger
import unnamed.MapFactory

class HighSpeedRequiredInfoRequester(private val userIds: Array<String>) :
    BaseHttpRequester<UserInfoResponse>() {
    override fun getPath(): String = "/user/usersinfo"

    override fun fillParams(params: HashMap<String, Any?>) {
        // Ids are comma-joined, so ["a", "b"] becomes "a,b" and an empty array sends an empty
        // string.
        params["ouids"] = userIds.joinToString(separator = ",")
        params["fields"] = "user_id,avatar,nick,remarks"
    }

    override suspend fun request(): ApiResult<UserInfoResponse> {
        val result = super.request()
        when (result) {
            is ApiResult.Success -> {
                AppLogger.info(getRequesterName(), "HighSpeedRequiredInfoRequester success")
                result.response.data?.let {
                    MapFactory.userDataReceiver?.submitUserData(it)
                }
            }

            else -> {
                AppLogger.error(getRequesterName(), "HighSpeedRequiredInfoRequester error")
            }
        }
        return result
    }
}
