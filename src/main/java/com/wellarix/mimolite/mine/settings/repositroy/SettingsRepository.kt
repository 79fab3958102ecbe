package com.wellarix.mimolite.mine.settings.repositroy

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseRepository
import com.briberex.mimolite.common.network.retrofit.RetrofitHelper
import com.briberex.mimolite.common.network.retrofit.requestCatching
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.CoroutineConfig
import unnamed.LogOutRequester
import unnamed.SettingsApi

/**
 * Repository for the settings screen's account calls; callers get the one shared instance through
 * getInstance().
 */
class SettingsRepository : BaseRepository() {

    // Read on each use, so the calls follow the current base-URL setting (RetrofitHelper answers for the current one).
    val api: SettingsApi get() =
        RetrofitHelper.getInstance().create(SettingsApi::class.java)

    companion object {
        // Created on first access and reused, so every caller shares one api proxy.
        @get:JvmName("instance")
        val instance by lazy {
            SettingsRepository()
        }

        fun getInstance(): SettingsRepository {
            return instance
        }
    }

    suspend fun bindAccount(
        map: LinkedHashMap<String, String>
    ): ApiResult<BaseResponse> {
        return requestCatching {
            api.bindAccount(map)
        }
    }


    /**
     * Sends user_type, openudid and email_code in that insertion order through the same
     * bindAccount endpoint.
     */
    suspend fun bindEmail(userType : String ,openudid : String, emailCode : String): ApiResult<BaseResponse> {
        val map = linkedMapOf<String,String>()
        map["user_type"] = userType
        map["openudid"] = openudid
        map["email_code"] = emailCode
        return requestCatching {
            api.bindAccount(map)
        }
    }

    suspend fun accountCancellation(): ApiResult<Unit> {
        AppLogger.log("SettingsRepository", "注销账户")
        return requestCatching {
            api.accountCancellation()
        }
    }

    /**
     * Not wrapped in requestCatching, so network errors reach the caller as exceptions; a null
     * nickname is sent as an empty string.
     */
    suspend fun updateUserInfo(
        nickname: String?,
        userIcon: String?,
        aboutMe: String
    ): NormalResponse<Unit> = api.updateUserInfo(user_icon = userIcon, about_me = aboutMe, nickname = nickname ?: "")

    /** The new avatar URL under the given command code. */
    suspend fun updateAvatar(cmdCode: String?, avatarUrl: String?): NormalResponse<Unit> =
        api.setUser(listOfNotNull(cmdCode?.let { "cmd_code" to it }, avatarUrl?.let { "avatar" to it }).toMap())

    /** The profile fields as given (cmd_code and one field such as nick or desc); keys left null are not sent. */
    suspend fun modifyUserInfo(params: Map<String?, String>): NormalResponse<Unit> =
        api.setUser(params.entries.mapNotNull { (k, v) -> k?.let { it to v } }.toMap())

    /**
     * Changes the password; called as (old, confirmation, new) by the reset-password screen's save
     * click: [pwd] the old password, [nPwd] the confirmation, [oPwd] the new one.
     */
    suspend fun resetPassword(pwd: String, nPwd: String, oPwd: String): ApiResult<Unit> = requestCatching {
        api.resetPassword(oldPwd = pwd, pwd = oPwd, confirmPwd = nPwd)
    }

    /** The server's reply to the logout on success, null otherwise. */
    suspend fun logOut(): BaseResponse? =
        withContext(CoroutineConfig.DefaultScope) {
            // Yields the response data on success, otherwise null
            val result = LogOutRequester().request()
            if (result is ApiResult.Success) result.data else null
        }

}
