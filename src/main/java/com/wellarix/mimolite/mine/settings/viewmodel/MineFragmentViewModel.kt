/*
 * Backs the "mine" screen by sending logout, language, account-cancellation and profile requests
 * to a SettingsRepository and copying returned profile fields into PersonalUserInfoManager. Most
 * methods start their own coroutine in viewModelScope, so that work is cancelled with the
 * ViewModel. getBindList is suspend instead, so the caller supplies the coroutine.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.wellarix.mimolite.mine.settings.repositroy.SettingsRepository
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.PersonalUserInfo

class MineFragmentViewModel : BaseViewModel() {

    val repository: SettingsRepository = SettingsRepository.getInstance()

    fun logout() {
        // The message service logout runs first and outside the coroutine, so it happens even if
        // the server logout fails or returns null.
        ARouter.getInstance().navigation(MessageComponentService::class.java).logout()
        viewModelScope.launch {
            repository.logOut()?.run {
                // Only iRet == 1 is logged; other codes and a null response pass silently.
                if (this.iRet == 1) {
                    AppLogger.log(
                        "MineFragmentViewModel",
                        "登出成功"
                    )
                }
            }
        }
    }

    fun setLanguage(language: String) {
        viewModelScope.launch {
            // The result is not checked, so the log line runs whenever the call returns.
            repository.updateUserInfo(language, "1000003", "30001")
            AppLogger.log("MineFragmentViewModel", "用户切换语言:${language}")
        }
    }


    fun accountCancellation() {
        viewModelScope.launch {
            repository.accountCancellation()
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            // With no userId, an empty ouids value is still sent.
            val oUids = PersonalUserInfoManager.getInstance().userInfo.value.userId ?: ""
            val result = requestCatching {
                repository.api.getUserInfo(
                    mapOf(
                        "ouids" to oUids,
                        "fields" to "user_id,avatar,nick,remarks,is_focus,desc,u_conf"
                    )
                )
            }
            if (result is ApiResult.Success) {
                // If data is empty, this is null and a PersonalUserInfo with all these fields null
                // is still stored.
                result.data.firstOrNull().run {
                    PersonalUserInfoManager.getInstance().setUserInfo(
                        PersonalUserInfo(
                            nickname = this?.nick,
                            desc = this?.desc,
                            avatar = this?.avatar,
                            cover = this?.userConf?.cover,
                            pwdSet = this?.isPwd,
                            userType = this?.userType
                        )
                    )
                }
            }
            // Runs for success and failure alike, so the user sees a message either way.
            showToast(result.message())
        }
    }

    // Stores whether the account has a password set, taken from the bind list.
    suspend fun getBindList() {
        // A failed request leaves the stored user info unchanged.
        val result = requestCatching { repository.api.getBindList() }
        if (result is ApiResult.Success) {
            result.data.pwd.run {
                PersonalUserInfoManager.getInstance().setUserInfo(
                    PersonalUserInfo(
                        pwdSet = this.toString()
                    )
                )
            }
        }

    }

}
