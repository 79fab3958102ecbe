/*
 * Wraps friend-setting server calls behind suspend functions that must run in a coroutine. Each
 * builds a requester and awaits request(); most reduce the ApiResult to a Boolean that is true
 * only for a Success whose response reports success, while createGroup returns the raw result.
 * addOrRemoveFriend alone also updates local friend-relation storage, and only after the server
 * confirms.
 */
package com.briberex.mimolite.message.ui.setting.repository

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseRepository
import com.briberex.mimolite.common.network.retrofit.RetrofitHelper
import com.briberex.mimolite.common.storage.kv2.BasePreference

import unnamed.CollectionUtils2
import unnamed.FriendApi
import unnamed.FriendRelationPreference
import unnamed.AccountSetRemarkRequester
import unnamed.CreateGroupRequester
import unnamed.DeleteFriendRequester
import unnamed.SetBlackRequester
import unnamed.SetContactFanRequester

/**
 * 好友设置仓管
 */
class PrivateSettingRepository: BaseRepository() {

    val api: FriendApi = RetrofitHelper.getInstance().create(FriendApi::class.java)

    /**
     * 添加/删除 好友
     */
    suspend fun addOrRemoveFriend(friendId: String, isAdd: Boolean): Boolean {
        val response = SetContactFanRequester(isAdd, friendId).request()
        // isSuccess is nullable: a Success with null data yields null, and any other result yields
        // false; both end as false at the return.
        val isSuccess = if (response is ApiResult.Success) response.data?.isSuccess else false

        if (isSuccess == true) {
            if (isAdd) {
                // Local state changes only after the server succeeds; adding marks the id as a
                // friend and also stores 1 under the friend id key, while removing only marks it a
                // stranger.
                FriendRelationPreference.markAsFriends(CollectionUtils2.singletonList(friendId))
                BasePreference.putValue(FriendRelationPreference, friendId, 1)
            } else FriendRelationPreference.markAsStrangers(CollectionUtils2.singletonList(friendId))
        }

        return isSuccess == true
    }

    /** Creates a group chat of [userIds] (the caller among them). */
    suspend fun createGroup(userIds: List<String>) = CreateGroupRequester(userIds).request()

    /**
     * 删除好友申请
     */
    suspend fun deleteFriendRequestItem(friendId: String): Boolean {
        val response = DeleteFriendRequester(friendId).request()
        // Data that is null or not a BaseResponse counts as a failure, as in the other calls.
        return if (response is ApiResult.Success) (response.data as? BaseResponse)?.isSuccess == true else false
    }


    /**
     * 设置备注
     */
    suspend fun setRemark(uid: String, remark: String): Boolean {
        val response = AccountSetRemarkRequester(uid, remark).request()
        // && short-circuits, so data is read only once response is smart-cast to Success.
        return response is ApiResult.Success && response.data?.isSuccess == true
    }


    /**
     * 添加/删除 黑名单
     */
    suspend fun setToMyBlack(friendId: String, toBlack: String): Boolean {
        val response = SetBlackRequester(friendId, toBlack).request()

        return response is ApiResult.Success && response.data?.isSuccess == true
    }
}
