/*
 * Requests a group's info, using "1"/"0" flags to ask for members and user settings. On success it
 * passes the data to two optional global listeners: the group info callback gets it wrapped in a
 * one-element list, and the group nickname listener gets the current user's nickname in that
 * group. Both notifications happen before the unchanged result is returned, and a failed result
 * notifies neither listener.
 */
package com.briberex.mimolite.common.network.retrofit.impl

import com.briberex.mimolite.common.entity.GroupNickInfo
import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoResponse
import com.briberex.mimolite.common.entity.http.response.NickInfo
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import unnamed.DimenUtil
import unnamed.MapFactory

class GetGroupBaseInfoRequester(
    private val groupId: String,
    private val includeMembers: Boolean = true,
    private val includeUserSetting: Boolean = true
) : BaseHttpRequester<GroupBaseInfoResponse>() {
    override fun getPath(): String = "/imservice/v1/GetGroupInfo"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["map_id"] = groupId
        // Booleans are sent as strings, so includeMembers=false gives get_members="0".
        params["get_members"] = if (includeMembers) "1" else "0"
        params["get_user_setting"] = if (includeUserSetting) "1" else "0"
    }

    override suspend fun request(): ApiResult<GroupBaseInfoResponse> {
        return when (val result = super.request()) {
            is ApiResult.Success -> {
                val resp = result.response
                val data = resp.data
                if (data != null) {
                    MapFactory.groupInfoCallback?.onGroupInfoLoaded(listOf(data))
                }
                // Publish the current user's nickname in this group when all ids are known
                data?.let {
                    val userId = PersonalUserInfoManager.instance.userInfo.value.userId
                    // The group id comes from the response's map_id, not from the constructor's
                    // groupId.
                    val groupId = it.map_id
                    val gnick = it.gnick
                    // All three must be non-empty, so if the user id is not yet known or gnick is
                    // blank, no nickname event is sent.
                    if (!gnick.isNullOrEmpty() && !groupId.isNullOrEmpty()&& !userId.isNullOrEmpty()) {
                        MapFactory.groupNickListener?.onGroupNickChanged(
                            GroupNickInfo(
                                userId,
                                groupId,
                                NickInfo().apply {
                                    // Only the custom name is filled in; colour and role are set
                                    // to empty strings.
                                    colorId = ""
                                    roleName = ""
                                    customName = gnick
                                }
                            ))
                    }
                }
                result
            }

            else -> result
        }


    }
}
