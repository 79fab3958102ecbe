/*
 * Drives an account-binding settings screen. Each public call launches a coroutine in
 * viewModelScope, calls SettingsRepository or its api, and publishes the outcome to LiveData the
 * UI observes. Results for binding, the bind list and unbinding go to fields that last as long as
 * the ViewModel. loginVerify instead returns a new LiveData on each call. No call depends on
 * another having run first.
 */
package com.wellarix.mimolite.mine.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.UserAccountData
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.wellarix.mimolite.mine.settings.repositroy.SettingsRepository
import kotlinx.coroutines.launch
import model.PasswordVerifyResult
import unnamed.AppLogger
import unnamed.LogOutRequester

class LoginTypeViewModel : BaseViewModel() {

    private val repository = SettingsRepository.getInstance()

    private val bindListData = MutableLiveData<UserAccountData>()
    /**
     * The public field is the same instance as the private one and is typed mutable, so observers
     * can also set its value.
     */
    val bindListResult: MutableLiveData<UserAccountData> = bindListData

    private val bindSuccess = MutableLiveData<Boolean>()
    val bindSuccessResult: MutableLiveData<Boolean> = bindSuccess

    private val bindError = MutableLiveData<String>()
    val bindErrorResult: MutableLiveData<String> = bindError

    private val unBindGoogleSuccess = MutableLiveData<Boolean>()
    val unBindGoogleSuccessResult: MutableLiveData<Boolean> = unBindGoogleSuccess

    /** 绑定第三方平台 */
    fun bindThirdPlatform(openId: String) {
        // 固定 user_type = 30（Google 登录）
        val userType = "30"
        viewModelScope.launch {
            val param = linkedMapOf<String, String>()
            param["user_type"] = userType
            param["openudid"] = openId
            val apiRet = repository.bindAccount(param)
            AppLogger.log("LoginTypeViewModel", "bind third platform = $userType")

            // Only Failure2 reaches bindError, and only Success sets bindSuccess. Failure and
            // Empty are only logged, so observers see no change for them.
            when (apiRet) {
                is ApiResult.Failure -> {
                    AppLogger.error("LoginTypeViewModel", "bind account exception:${apiRet.exception}")
                }

                is ApiResult.Failure2 -> {
                    bindError.value = apiRet.errorMessage()
                }

                is ApiResult.Empty -> {
                    AppLogger.error("LoginTypeViewModel", "bind account http error")
                }

                is ApiResult.Success -> {
                    bindSuccess.value = true
                }
            }
        }
    }

    fun getBindList() {
        viewModelScope.launch {
            val resp = requestCatching {
                repository.api.getBindList()
            }
            if (resp is ApiResult.Success) {
                bindListData.value = resp.data
            }
            // The toast is shown for every outcome, success included, using the message that resp
            // carries.
            showToast(resp.message())
        }
    }

    fun loginVerify(pwd: String): MutableLiveData<ApiResult<PasswordVerifyResult>> {
        // A new LiveData is made on each call, so each verify result reaches only the caller that
        // asked for it.
        val result = MutableLiveData<ApiResult<PasswordVerifyResult>>()
        viewModelScope.launch {
            val rs = requestCatching { repository.api.verifyPassword(pwd) }
             result.postValue(rs)
        }
        return result
    }

    fun logout() {
        viewModelScope.launch {
            LogOutRequester().request()
        }
    }

    fun unBindGoogle() {
        viewModelScope.launch {
            // "30" is the same user_type that bindThirdPlatform sends when binding.
            val rs = requestCatching { repository.api.unbindThirdPlatform("30") }
            // Any result other than Success posts false, so observers receive a value for every
            // outcome.
            unBindGoogleSuccess.value = rs is ApiResult.Success
        }
    }
}
