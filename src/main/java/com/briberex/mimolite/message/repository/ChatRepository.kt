package com.briberex.mimolite.message.repository

import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseRepository
import com.briberex.mimolite.common.network.retrofit.RetrofitHelper
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.message.entity.AddressWrap
import unnamed.PersonalUserInfo
import unnamed.WalletApi

/**
 * Loads the current user's wallet address; a failed request or an entry without an address both
 * yield null.
 */
class ChatRepository: BaseRepository() {

    // Read on each use, so the calls follow the current base-URL setting (GroupTypeManager keeps its repository for the process).
    val walletService: WalletApi get() = RetrofitHelper.getInstance().create(WalletApi::class.java)

    suspend fun loadWalletAddress(): AddressWrap? {
        val result = requestCatching {
            // The user id is read inside requestCatching, so a failure to read it is handled the
            // same as a failed request.
            val userInfo: PersonalUserInfo = PersonalUserInfoManager.instance.userInfo.value
            val userId = userInfo.userId
            walletService.getUserAddresses(userId, "user_id,address")
        }
        if (result is ApiResult.Success) {
            val data = result.data
            // An empty list yields null, and only the first entry is ever checked.
            val wrap = data.firstOrNull() ?: return null
            // Only an entry that actually carries an address counts
            if (!wrap.address.isNullOrEmpty()) {
                return wrap
            }
        }
        return null
    }

}
